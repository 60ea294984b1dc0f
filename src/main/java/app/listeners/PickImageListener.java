/*
 * Click handler for the gallery button. It launches the system picker over external media
 * restricted to image types with request code 100, then dismisses the dialog that held the button.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.bramerel.birthday.EditPhotoActivity;

public final class PickImageListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final Dialog dialog;

    public PickImageListener(EditPhotoActivity editPhotoActivity, Dialog dialog) {
        this.activity = editPhotoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 100);
        dialog.dismiss();
    }
}
