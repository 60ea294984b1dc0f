// Stand-in for an ad-SDK internal known only by its obfuscated name: the state that goes with a batch of events.
package com.google.android.gms.internal.ads;

/**
 * The state of an event batch; the stand-in carries nothing.
 */
public final class k4_2 {
}
