/*
 * Ad-load callback that stores the loaded interstitial on ImageShareActivity, or sets that field
 * to null when loading fails.
 */
package app.listeners;

import com.bramerel.birthday.ImageShareActivity;

import ads.AdLoadCallback;
import ads.LoadedAd;

import adsdk.AdLoadError;

public final class InterstitialLoadCallback extends AdLoadCallback {

    public final ImageShareActivity activity;

    public InterstitialLoadCallback(final ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Object interstitialAd) {
        // The result arrives as Object and must be a LoadedAd, otherwise this cast throws.
        activity.interstitialAd = (LoadedAd) interstitialAd;
    }

    @Override
    public final void b(AdLoadError adError) {
        activity.interstitialAd = null;
    }
}
