// Stand-in for an ad-SDK internal known only by its obfuscated name: the target of a batch of events.
package com.google.android.gms.internal.ads;

/**
 * The target of an event batch; the stand-in carries nothing.
 */
public final class zd0 {
}
