package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.ys;

import adsdk.AdRequestConfig;

/**
 * Loads an interstitial ad for the given unit; meant to run as a Runnable.
 */
public final class AdLoadTask implements Runnable {
    public final AdLoadCallback callback;
    public final Context context;
    public final String adUnitId;
    public final AdRequestConfig adRequest;

    public AdLoadTask(Context context, String adUnitId, AdRequestConfig adRequest, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequestConfig adRequest = this.adRequest;
        AdLoadCallback callback = this.callback;
        try {
            new ys(context, adUnitId).f(adRequest.request, callback);
        } catch (IllegalStateException ise) {
            ly.a(context).d("InterstitialAd.load", ise);
        }
    }
}
