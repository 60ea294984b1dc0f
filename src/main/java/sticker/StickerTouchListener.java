package sticker;

import android.view.MotionEvent;

import com.bramerel.birthday.util.StickerView;

/**
 * Interface definition for callbacks on touching a {@link StickerBase} item.
 */
public interface StickerTouchListener {
    /**
     * Called when a {@link StickerBase} is touched down.
     *
     * @param view  The view that touches a {@link StickerBase}.
     * @param event The motion event.
     */
    void onDown(StickerView view, MotionEvent event);

    /**
     * Called when a {@link StickerBase} is touched up.
     *
     * @param view  The view that touches a {@link StickerBase}.
     * @param event The motion event.
     */
    void onUp(StickerView view, MotionEvent event);

    /**
     * Called when a {@link StickerBase} is moved.
     *
     * @param view  The view that touches a {@link StickerBase}.
     * @param event The motion event.
     */
    void onMove(StickerView view, MotionEvent event);
}
