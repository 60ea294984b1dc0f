// Stand-in for Material's BaseTransientBottomBar: the base of Snackbar, with its durations and its callback type.
package com.google.android.material.snackbar;

/**
 * The base of a bar shown for a while at the bottom of a screen.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {

    /** Shown until dismissed. */
    public static final int LENGTH_INDEFINITE = -2;
    /** Shown for a short time. */
    public static final int LENGTH_SHORT = -1;
    /** Shown for a long time. */
    public static final int LENGTH_LONG = 0;

    /**
     * Hears when a bar is shown and when it is dismissed; a subclass overrides the calls it takes.
     */
    public abstract static class BaseCallback<B> {

        /** Dismissed by its action button. */
        public static final int DISMISS_EVENT_ACTION = 1;
        /** Dismissed when its duration ran out. */
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        /** The bar is shown. */
        public void onShown(B transientBottomBar) {
        }

        /** The bar is dismissed, for the given event. */
        public void onDismissed(B transientBottomBar, int event) {
        }
    }
}
