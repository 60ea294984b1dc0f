/*
 * Keeps the album activity's interstitialAd field in step with the latest load: c stores the
 * received object cast to LoadedAd, and b sets the field back to null on an error.
 */
package app.listeners;

import ads.AdLoadCallback;
import ads.LoadedAd;

import adsdk.AdLoadError;

import com.bramerel.birthday.MyAlbumActivity;

public final class AlbumAdCallback extends AdLoadCallback {
    public final MyAlbumActivity activity;

    public AlbumAdCallback(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Object ad) {
        LoadedAd interstitialAd = (LoadedAd) ad;
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public final void b(AdLoadError error) {
        activity.interstitialAd = null;
    }
}
