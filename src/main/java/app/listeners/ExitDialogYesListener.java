/*
 * Dialog button handler that finishes the held EditPhotoActivity on any click, ignoring the button
 * index passed in.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bramerel.birthday.EditPhotoActivity;

public final class ExitDialogYesListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public ExitDialogYesListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
