// Stand-in for an ad-SDK internal known only by its obfuscated name: a pool of three slots, held by app.ads.AdUtils.
package com.google.android.gms.internal.ads;

/**
 * Holds the size it was made with.
 */
public final class tf {
    public final int size;

    public tf(int size) {
        this.size = size;
    }
}
