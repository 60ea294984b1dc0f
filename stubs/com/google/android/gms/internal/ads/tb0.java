// Stand-in for an ad-SDK internal known only by its obfuscated name: an empty pool, held by app.ads.AdUtils.
package com.google.android.gms.internal.ads;

/**
 * Holds the size it was made with.
 */
public final class tb0 {
    public final int size;

    public tb0(int size) {
        this.size = size;
    }
}
