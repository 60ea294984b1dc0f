// Stand-in for an ad-SDK internal known only by its obfuscated name: a factory of five slots, held by app.ads.AdUtils.
package com.google.android.gms.internal.ads;

/**
 * Holds the size it was made with.
 */
public final class ba0 {
    public final int size;

    public ba0(int size) {
        this.size = size;
    }
}
