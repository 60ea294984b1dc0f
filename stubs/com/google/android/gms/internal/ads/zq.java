// Stand-in for an ad-SDK internal known only by its obfuscated name: the handler given to an ad view.
package com.google.android.gms.internal.ads;

/**
 * An ad view's handler; the stand-in carries nothing.
 */
public final class zq {
}
