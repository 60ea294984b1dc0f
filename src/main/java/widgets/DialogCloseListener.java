/*
 * Dismisses the dialog it was built with on every click of the view it is set on, whatever its
 * mode holds.
 */
package widgets;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's close button: dismisses the dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCloseListener(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
