// Stand-in for Material's Snackbar: a bar with a message and an optional action, shown under a parent view and queued with the SnackbarManager.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.karumi.dexter.R;

import java.util.List;

/**
 * A snackbar: its layout i holds the content, the manager callback u adds it to the parent when
 * it is its turn and removes it when it is dismissed. It shows and leaves without animation.
 */
public class Snackbar extends BaseTransientBottomBar<Snackbar> {

    /** The theme attributes that pick the Material layout when the theme sets both. */
    public static int[] D = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    /** The bar's own layout; the content is its child 0. */
    public final FrameLayout i;
    /** The duration: a LENGTH_ constant or milliseconds. */
    public int k;
    /** Whether the bar has an action. */
    public boolean C;
    /** The callbacks told when the bar is shown and dismissed. */
    public List<BaseCallback<Snackbar>> s;
    /** What the SnackbarManager shows and dismisses the bar through. */
    public final SnackbarManager.Callback u = new SnackbarManager.Callback() {
        @Override
        public void a() {
            show();
        }

        @Override
        public void b(int event) {
            // The bar leaves on the next pass of the main thread, as an exit would end, so the
            // next one enters only after it is gone.
            SnackbarManager.b().b.post(() -> hide(event));
        }
    };

    private final ViewGroup parent;

    /**
     * The bar takes the layout params that the content was inflated with under the parent;
     * contentCallback is the content told of enter and exit animations, which this stand-in
     * does not run.
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        this.i = new FrameLayout(context);
        this.i.setLayoutParams(content.getLayoutParams());
        this.i.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The shown view holds its bar, so the manager's weak reference lasts while it shows.
        this.i.setTag(this);
    }

    /** The duration that the manager schedules. */
    public int g() {
        // Returns the duration as set and ignores the action flag C. Material's Snackbar can
        // lengthen it for accessibility, or keep it indefinite, when the bar has an action.
        return this.k;
    }

    /** Asks the manager to dismiss the bar for the event. */
    public void dispatchDismiss(int event) {
        SnackbarManager.b().dismiss(this.u, event);
    }

    private void show() {
        this.parent.addView(this.i);
        if (this.s != null) {
            for (BaseCallback<Snackbar> callback : this.s) {
                callback.onShown(this);
            }
        }
        SnackbarManager.b().onShown(this.u);
    }

    private void hide(int event) {
        this.parent.removeView(this.i);
        if (this.s != null) {
            for (BaseCallback<Snackbar> callback : this.s) {
                callback.onDismissed(this, event);
            }
        }
        SnackbarManager.b().onHidden(this.u);
    }
}
