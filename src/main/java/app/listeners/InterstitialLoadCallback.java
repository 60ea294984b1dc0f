package app.listeners;

import com.bramerel.birthday.ImageShareActivity;

import p3.j_2;
import z3.a_2;
import z3.b_2;

/**
 * Keeps the activity's interstitialAd field in line with the latest load result.
 */
public final class InterstitialLoadCallback extends b_2 {

    public final ImageShareActivity activity;

    public InterstitialLoadCallback(final ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Object interstitialAd) {
        activity.interstitialAd = (a_2) interstitialAd;
    }

    @Override
    public final void b(j_2 adError) {
        // Clearing it on failure stops a stale ad from being shown later.
        activity.interstitialAd = null;
    }
}
