/*
 * Handles a double tap on a text sticker. It makes the sticker's text view non-focusable,
 * clickable and selected with its cursor hidden, then empties the text if it still holds one of
 * four placeholder prompts. It reaches the sticker through the DragTouchListener that builds it
 * and feeds it every touch event, so the two classes share one sticker.
 */
package com.bramerel.birthday;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapClearListener extends GestureDetector.SimpleOnGestureListener {
    public final DragTouchListener dragListener;

    public DoubleTapClearListener(DragTouchListener dragTouchListener) {
        this.dragListener = dragTouchListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        EditPhotoActivity.TextStickerView textSticker = this.dragListener.textSticker;
        textSticker.textView.setFocusable(false);
        textSticker.textView.setFocusableInTouchMode(false);
        textSticker.textView.setClickable(true);
        textSticker.textView.setSelected(true);
        textSticker.textView.setCursorVisible(false);
        // Clear the placeholder text so the user can enter their own
        if (textSticker.textView.getText().toString().equals("Double Tap To Enter His Name") || textSticker.textView.getText().toString().equals("Double Tap To Enter Text") || textSticker.textView.getText().toString().equals("Double Tap To Enter Her Name") || textSticker.textView.getText().toString().equals("Double Tap To Enter Name")) {
            textSticker.textView.setText("");
            // False is returned whether or not the text was cleared, so the double tap is never
            // reported as consumed.
            return false;
        }
        return false;
    }
}
