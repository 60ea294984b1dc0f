// Stand-in for an ad-SDK internal known only by its obfuscated name: the call that shows an interstitial.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The call that shows an interstitial.
 */
public interface nu1 {
    void i(boolean immersive, Context context, ri0 request) throws mn0;
}
