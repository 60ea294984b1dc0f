// Stand-in for the Google Mobile Ads SDK's entry point: initialisation, with no ad network behind it.
package com.google.android.gms.ads;

import android.content.Context;

import u3.b_2;

/**
 * Starts the ads SDK; the stand-in has nothing to start, so it reports completion at once.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Initialises the SDK, then tells the listener that it is done. */
    public static void a(Context context, b_2 listener) {
        listener.a();
    }
}
