// Stand-in for an ad-SDK internal known only by its obfuscated name: a callback told about an object and an event state.
package com.google.android.gms.internal.ads;

/**
 * A callback told about an object and an event state.
 */
public interface fa1 {
    void c(Object obj, k4_2 state);
}
