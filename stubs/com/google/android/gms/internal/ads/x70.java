// Stand-in for an ad-SDK internal known only by its obfuscated name: an event told to a listener.
package com.google.android.gms.internal.ads;

/**
 * An event; the stand-in carries nothing.
 */
public final class x70 {
}
