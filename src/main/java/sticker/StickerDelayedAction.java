/*
 * A Runnable that adds a fixed sticker to a StickerView when it runs, passing action 1, so it can
 * be posted for later execution.
 */
package sticker;

import com.bramerel.birthday.util.StickerView;

public final class StickerDelayedAction implements Runnable {

    public final StickerView view;
    public final StickerBase sticker;
    public final int action;

    public StickerDelayedAction(final StickerView appView, final BaseStickerDrawable drawable) {
        view = appView;
        sticker = drawable;
        // Every instance built by this constructor passes 1 to addSticker.
        action = 1;
    }


    @Override
    public final void run() {
        view.addSticker(sticker, action);
    }
}
