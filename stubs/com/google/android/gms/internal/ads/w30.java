// Stand-in for an ad-SDK internal known only by its obfuscated name: the ad-SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Writes errors to the Android log.
 */
public final class w30 {
    private w30() {
    }

    public static void f(String message) {
        Log.e("Ads", message);
    }
}
