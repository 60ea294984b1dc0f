// Stand-in for an ad-SDK internal known only by its obfuscated name: a mediation adapter's wrapper.
package com.google.android.gms.internal.ads;

import wrapper.ValueWrapper;

/**
 * Holds a mediation adapter; records the immersive mode it was told.
 */
public final class gg1 {
    public final Adapter a;
    public boolean immersive;

    public gg1(Adapter a) {
        this.a = a;
    }

    public void c(boolean immersive) {
        this.immersive = immersive;
    }

    /**
     * A mediation adapter that records how it was asked to show its interstitial.
     */
    public static class Adapter {
        public int shown;
        public Object shownWith;

        /** Shows without a context. */
        public void P() {
            this.shown++;
        }

        /** Shows with the wrapped context. */
        public void C2(ValueWrapper<?> context) {
            this.shown++;
            this.shownWith = context.value;
        }
    }
}
