package com.bramerel.birthday.util;

import android.view.MotionEvent;

import sticker.StickerBase;
import sticker.StickerTouchListener;

/**
 * What a sticker icon does to the selected sticker: mode 0 deletes it when the icon is tapped; mode
 * 1 zooms and rotates it about its centre as the icon is dragged.
 */
public final class StickerIconListener implements StickerTouchListener {
    public final int mode;

    public StickerIconListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDown(StickerView view, MotionEvent event) {
    }

    @Override
    public final void onMove(StickerView view, MotionEvent event) {
        switch (mode) {
            case 1:
                // Mode 1 needs a selected sticker while its icon is dragged.
                StickerBase sticker = view.selected;
                float[] centre = {sticker.getWidth() / 2.0f, sticker.getHeight() / 2.0f};
                view.downMatrix.mapPoints(centre);
                // The icon's distance from the centre gives the scale, its turn about it the angle.
                float scale = (float) (Math.hypot(event.getX() - centre[0], event.getY() - centre[1])
                        / Math.hypot(view.downX - centre[0], view.downY - centre[1]));
                double angle = Math.atan2(event.getY() - centre[1], event.getX() - centre[0])
                        - Math.atan2(view.downY - centre[1], view.downX - centre[0]);
                // E.g. a touch-down 100 px from the centre, now 150 px away, gives scale 1.5.
                // Starting again from the touch-down matrix makes each move absolute, so moves
                // don't compound.
                sticker.matrix.set(view.downMatrix);
                sticker.matrix.postScale(scale, scale, centre[0], centre[1]);
                sticker.matrix.postRotate((float) Math.toDegrees(angle), centre[0], centre[1]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUp(StickerView view, MotionEvent event) {
        switch (mode) {
            case 0:
                // Mode 0 acts on release, not on press.
                view.stickers.remove(view.selected);
                view.selected = null;
                return;
            default:
                return;
        }
    }
}
