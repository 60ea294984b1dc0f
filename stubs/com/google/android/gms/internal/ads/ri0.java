// Stand-in for an ad-SDK internal known only by its obfuscated name: a show request.
package com.google.android.gms.internal.ads;

/**
 * A show request; the stand-in carries nothing.
 */
public final class ri0 {
}
