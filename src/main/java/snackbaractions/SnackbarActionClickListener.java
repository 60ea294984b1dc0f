package snackbaractions;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Click handler of a snackbar's action button; mode 0 runs the caller's listener, then dismisses
 * the snackbar as an action.
 */
public final class SnackbarActionClickListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final int mode;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(final Snackbar snackbar, final int mode, final View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Other modes do nothing, and the snackbar stays up.
        switch (this.mode) {
            case 0:
                // The caller's listener runs first, before the snackbar is dismissed.
                this.listener.onClick(view);
                // The action event lets dismiss callbacks tell a tap on the action from a timeout
                // or a swipe.
                this.snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                break;
        }
    }
}
