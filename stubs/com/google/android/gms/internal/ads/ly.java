// Stand-in for the Google Mobile Ads SDK's internal error reporter (known here by its obfuscated name): it logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/**
 * Reports an error that the SDK caught; the stand-in writes it to the log.
 */
public final class ly {

    /** The reporter for the context. */
    public static ly a(Context context) {
        return new ly();
    }

    /** Reports the error, caught at the named place. */
    public void d(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
