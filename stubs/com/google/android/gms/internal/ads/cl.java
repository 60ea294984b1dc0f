// Stand-in for an ad-SDK internal known only by its obfuscated name: the table of flag keys.
package com.google.android.gms.internal.ads;

/**
 * The flag keys that app.ads.MultiTaskAdapter reads.
 */
public final class cl {
    /** The adapter version from which an interstitial is shown with its context. */
    public static final qk x0 = new qk();
    /** Whether failures of native display are reported. */
    public static final qk x4 = new qk();

    private cl() {
    }
}
