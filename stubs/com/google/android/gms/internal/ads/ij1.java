// Stand-in for an ad-SDK internal known only by its obfuscated name: the ad that a loader gives back.
package com.google.android.gms.internal.ads;

/**
 * A loaded ad; the stand-in carries nothing.
 */
public final class ij1 {
}
