package handlers;

import android.view.KeyEvent;
import android.view.View;

import com.bramerel.birthday.EditPhotoActivity;

/**
 * Mode 1 is the editor's frame button: it refills and toggles the frame strip. Mode 2 is a text
 * sticker's close button: it takes that sticker off the canvas.
 */
public final class IndexedActionListener implements View.OnClickListener {
    public final int mode;
    /**
     * Mode 1 needs an EditPhotoActivity and mode 2 a TextStickerView; the casts throw on any other
     * target.
     */
    public final KeyEvent.Callback target;

    public IndexedActionListener(int mode, KeyEvent.Callback target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                // The sticker button reloads the same lists with stickers, so frames are loaded
                // again before the strip is rebuilt.
                editPhotoActivity.loadFrameAssets("frame");
                // The strip is rebuilt on every tap, even one that hides it.
                editPhotoActivity.populateFrameList();
                // The sticker strip is closed so the two strips are never shown together.
                editPhotoActivity.stickerStripVisible = false;
                editPhotoActivity.stickerScroll.setVisibility(View.GONE);
                // Each tap shows or hides the frame strip.
                if (!editPhotoActivity.frameStripVisible) {
                    editPhotoActivity.frameStripVisible = true;
                    editPhotoActivity.frameScroll.setVisibility(View.VISIBLE);
                    return;
                }
                editPhotoActivity.frameStripVisible = false;
                editPhotoActivity.frameScroll.setVisibility(View.GONE);
                return;
            case 2:
                EditPhotoActivity.TextStickerView sticker = (EditPhotoActivity.TextStickerView) target;
                // The sticker stays in textViews, whose indexes are the stickers' ids.
                sticker.activity.canvasLayout.removeView(sticker);
                return;
            default:
                // Other modes do nothing.
                return;
        }
    }
}
