/*
 * A single click listener whose action code picks its behaviour. Action 0 treats the target as an
 * EditPhotoActivity: it hides the sticker strip and opens a title-less dialog with camera, gallery
 * and close buttons. Any other action treats the target as a TextStickerView and starts
 * TextAddActivity from its host activity, filled with the selected text sticker's text, colour,
 * font position, id and language flag. The target's runtime type must match the action, or the
 * cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.R;
import com.bramerel.birthday.TextAddActivity;

import dialogs.DialogButtonListener;

import widgets.DialogCloseListener;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public ActivityClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                editPhotoActivity.stickerStripVisible = false;
                editPhotoActivity.stickerScroll.setVisibility(View.GONE);
                Dialog dialog = new Dialog(editPhotoActivity);
                // It has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_photoadd);
                // Because the dialog is not cancelable, back and outside taps do nothing, so the
                // close button wired below is the only way to leave it.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.svcam_btn).setOnClickListener(new DialogButtonListener(editPhotoActivity, 1, dialog));
                dialog.findViewById(R.id.svgal_btn).setOnClickListener(new PickImageListener(editPhotoActivity, dialog));
                dialog.findViewById(R.id.vsd_close).setOnClickListener(new DialogCloseListener(2, dialog));
                dialog.show();
                return;
            default:
                ComponentActivity hostActivity = ((EditPhotoActivity.TextStickerView) target).activity;
                Intent intent = new Intent(hostActivity, TextAddActivity.class);
                // Set before launching so that TextAddDoneListener takes its edit branch and sends
                // back the sticker id.
                EditPhotoActivity.textEditMode = true;
                intent.putExtra("new_TEXT", EditPhotoActivity.currentTextSticker.getstring());
                // The colour travels as the decimal string of the int, e.g. opaque red 0xFFFF0000
                // becomes "-65536".
                intent.putExtra("new_color", String.valueOf(EditPhotoActivity.currentTextSticker.getCurrentTextColor()));
                intent.putExtra("new_fontpos", EditPhotoActivity.currentTextSticker.getfontstyleposition());
                intent.putExtra("new_getid", EditPhotoActivity.currentTextSticker.getId());
                intent.putExtra("testBool", EditPhotoActivity.currentTextSticker.getLanguage_bool());
                // Request code 105 keeps this result apart from the gallery pick that
                // PickImageListener starts with 100.
                hostActivity.startActivityForResult(intent, 105);
                return;
        }
    }
}
