/*
 * Dialog button handler for the share screen that only dismisses the dialog, without firing a
 * cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ShareDismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
