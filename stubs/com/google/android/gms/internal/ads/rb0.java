// Stand-in for an ad-SDK internal known only by its obfuscated name: a factory of two slots, held by app.ads.AdUtils.
package com.google.android.gms.internal.ads;

/**
 * Holds the size it was made with.
 */
public final class rb0 {
    public final int size;

    public rb0(int size) {
        this.size = size;
    }
}
