/*
 * A drawable sticker that passes touch down, up and move events on to an optional listener. It
 * drops the events when no listener is set.
 */
package sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.bramerel.birthday.util.StickerView;

public final class TouchableStickerDrawable extends BaseStickerDrawable implements StickerTouchListener {
    public final int index;
    /**
     * May stay null. Each callback checks for null before forwarding.
     */
    public StickerTouchListener listener;

    public float offsetX;
    public float offsetY;

    public final float minimumSize;

    /**
     * The superclass sizes the bounds from the drawable's intrinsic size.
     */
    public TouchableStickerDrawable(final Drawable drawable, final int index) {
        super(drawable);
        minimumSize = 30.0f;
        this.index = index;
    }

    @Override
    public final void onDown(final StickerView stickerView, final MotionEvent event) {
        // The same view and event are forwarded unchanged. onUp and onMove follow the same
        // pattern.
        if (listener != null) {
            listener.onDown(stickerView, event);
        }
    }

    @Override
    public final void onUp(final StickerView stickerView, final MotionEvent event) {
        if (listener != null) {
            listener.onUp(stickerView, event);
        }
    }

    @Override
    public final void onMove(final StickerView stickerView, final MotionEvent event) {
        if (listener != null) {
            listener.onMove(stickerView, event);
        }
    }
}
