// Stand-in for an ad-SDK internal known only by its obfuscated name: a flag key.
package com.google.android.gms.internal.ads;

/**
 * A flag key; the flag store holds each key's value.
 */
public final class qk {
}
