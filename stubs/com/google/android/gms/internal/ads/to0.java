// Stand-in for an ad-SDK internal known only by its obfuscated name: a native ad's view tracker.
package com.google.android.gms.internal.ads;

/**
 * Records the view it was given; n is the pending ad's future, if any.
 */
public final class to0 {
    public u70 view;
    public j40 n;

    public void p(u70 view) {
        this.view = view;
    }
}
