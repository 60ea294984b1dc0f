// Stand-in for an ad-SDK internal known only by its obfuscated name: the holder of a mediation adapter.
package com.google.android.gms.internal.ads;

/**
 * Holds the adapter it was made with.
 */
public final class i11 {
    public final Object b;

    public i11(Object b) {
        this.b = b;
    }
}
