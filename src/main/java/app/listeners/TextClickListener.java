/*
 * Click handler that makes its text sticker the editor's current one through the shared static
 * currentTextSticker. It raises that sticker above its sibling views, then clears the sticker
 * view's selection and the text focus.
 */
package app.listeners;

import android.view.View;

import com.bramerel.birthday.EditPhotoActivity;

public final class TextClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final EditPhotoActivity.TextStickerView sticker;

    public TextClickListener(EditPhotoActivity.TextStickerView textStickerView, EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
        this.sticker = textStickerView;
    }

    @Override
    public final void onClick(View view) {
        EditPhotoActivity editPhotoActivity = activity;
        EditPhotoActivity.currentTextSticker = sticker;
        EditPhotoActivity.currentTextSticker.bringToFront();
        editPhotoActivity.stickerView.clearSelection();
        editPhotoActivity.clearTextFocus();
    }
}
