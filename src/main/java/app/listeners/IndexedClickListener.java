/*
 * Click handler bound to one frame index. It opens the asset path at that index, decodes it into a
 * bitmap drawable wrapped as a sticker, and adds the sticker to the activity's sticker view.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.util.StickerView;

import java.io.IOException;

import sticker.BaseStickerDrawable;
import sticker.StickerDelayedAction;

public final class IndexedClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final int index;

    public IndexedClickListener(EditPhotoActivity editPhotoActivity, int index) {
        this.activity = editPhotoActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The asset stream is kept on the activity, and closed once decoded.
            activity.frameStream = activity.assetManager.open(activity.framePaths.get(index));
            StickerView stickerView = activity.stickerView;
            BaseStickerDrawable sticker = new BaseStickerDrawable(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(activity.frameStream)));
            // The stream is closed before the add, so an IOException here also skips adding the
            // sticker.
            activity.frameStream.close();
            Log.e("Sticker", "addSticker");
            // Add right away once laid out, otherwise wait for layout
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.addStickerImmediately(sticker, 1);
            } else {
                stickerView.post(new StickerDelayedAction(stickerView, sticker));
            }
        } catch (IOException e) {
            Log.e("Error", e.getMessage() + "-");
        }
    }
}
