package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bramerel.birthday.EditPhotoActivity;

/**
 * A choice in the editor's photo source dialog; mode 1 takes a new picture with the camera.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final int mode;
    public final Dialog dialog;

    public DialogButtonListener(EditPhotoActivity activity, int mode, Dialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every mode but 1 does nothing and leaves the dialog open.
        switch (mode) {
            case 1:
                // Request code 200 marks the result as a camera picture for onActivityResult.
                activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 200);
                // The dialog closes only after the camera has been asked for.
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
