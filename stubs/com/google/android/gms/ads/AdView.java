// Stand-in for the Google Mobile Ads SDK's banner view: it takes a request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adrequest.AdRequest;

/**
 * The banner's place in a layout; with no ad network it stays empty and takes no room.
 */
public final class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; the stand-in has none to load. */
    public void loadAd(AdRequest request) {
    }
}
