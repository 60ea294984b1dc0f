/*
 * Dialog button handler that only dismisses the dialog, whichever button index arrives.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogNoListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
