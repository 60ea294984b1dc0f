/*
 * A Runnable that keeps a context, ad unit id, request and callback from its constructor, and when
 * run hands them to ys and its f method. An IllegalStateException from that call is caught and
 * passed to ly.a(context).d with the label "InterstitialAd.load" instead of propagating.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.ys;

import adrequest.AdRequest;

public final class AdLoadTask implements Runnable {
    public final AdLoadCallback callback;
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;

    public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new ys(context, adUnitId).f(adRequest.request, callback);
        } catch (IllegalStateException ise) {
            ly.a(context).d("InterstitialAd.load", ise);
        }
    }
}
