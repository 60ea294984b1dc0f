// Stand-in for the Google Mobile Ads SDK's interstitial loader (known here by its obfuscated name): every load succeeds.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadCallback;
import ads.LoadedAd;

import adrequest.AdRequest;

/**
 * Loads an interstitial for one ad unit. With no ad network behind it, each load gives a blank ad.
 */
public final class ys {

    public ys(Context context, String adUnitId) {
    }

    /** Loads the ad and hands it to the callback on the main thread, as the SDK does. */
    public void f(AdRequest.Builder request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(new LoadedAd()));
    }
}
