// Stand-in for the Google Mobile Ads SDK's interstitial ad: loading runs the app's AdLoadTask; showing shows nothing.
package ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequest;

/**
 * A loaded interstitial. load hands the request to the app's AdLoadTask, whose loader delivers the
 * ad to the callback.
 */
public class LoadedAd {

    /** Loads an interstitial for the ad unit; the callback hears the outcome. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new AdLoadTask(context, adUnitId, request, callback).run();
    }

    /** Shows the ad over the activity; the stand-in has no ad content to show. */
    public void show(Activity activity) {
    }
}
