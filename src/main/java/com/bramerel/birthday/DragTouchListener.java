/*
 * Drags a text sticker around its parent by touch and shows its control buttons when a touch
 * starts. A down event records the offset between the finger's raw screen position and the
 * sticker's margins. Each move event subtracts that offset from the new raw position to get new
 * margins, and keeps them only inside a clamped range. Every event is also handed to a gesture
 * detector built around DoubleTapClearListener.
 */
package com.bramerel.birthday;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DragTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity.TextStickerView textSticker;
    public final GestureDetector gestureDetector;

    public DragTouchListener(EditPhotoActivity.TextStickerView textStickerView) {
        this.textSticker = textStickerView;
        // The double-tap listener is given this object, not the sticker, and reads the sticker
        // from its textSticker field when a double tap arrives.
        this.gestureDetector = new GestureDetector(textStickerView.context, new DoubleTapClearListener(this));
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.textSticker.activity.stickerView.clearSelection();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.textSticker.self.getLayoutParams();
        TextView textView = this.textSticker.textView;
        // While the text view has focus the touch is not taken, so the text view handles it and no
        // drag or double tap happens.
        if (textView.isFocused()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.textSticker.self.performClick();
            // The tag must be an Integer; only type 2 shows the close button.
            int layerType = ((Integer) textView.getTag()).intValue();
            if (layerType == 2) {
                this.textSticker.closeButton.setVisibility(View.VISIBLE);
            } else {
                this.textSticker.closeButton.setVisibility(View.GONE);
            }
            this.textSticker.rotateButton.setVisibility(View.VISIBLE);
            this.textSticker.zoomButton.setVisibility(View.VISIBLE);
            this.textSticker.outlineButton.setVisibility(View.VISIBLE);
            this.textSticker.editButton.setVisibility(View.VISIBLE);
            // Example: a down at raw x 300 with leftMargin 120 stores an offset of 180. A later
            // move to raw x 350 sets leftMargin to 170, so the sticker stays in place under the
            // finger.
            this.textSticker.offsetXText = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
            this.textSticker.offsetYText = (int) (motionEvent.getRawY() - layoutParams.topMargin);
        } else if (action == MotionEvent.ACTION_MOVE) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            this.textSticker.rotateLayout = (RelativeLayout) this.textSticker.getParent();
            // Only move while at least a third of the view stays inside the parent
            if (rawX - this.textSticker.offsetXText > (-(this.textSticker.self.getWidth() * 2)) / 3 && rawX - this.textSticker.offsetXText < this.textSticker.rotateLayout.getWidth() - (this.textSticker.self.getWidth() / 3)) {
                layoutParams.leftMargin = rawX - this.textSticker.offsetXText;
            }
            if (rawY - this.textSticker.offsetYText > (-(this.textSticker.self.getHeight() * 2)) / 3 && rawY - this.textSticker.offsetYText < this.textSticker.rotateLayout.getHeight() - (this.textSticker.self.getHeight() / 3)) {
                layoutParams.topMargin = rawY - this.textSticker.offsetYText;
            }
            this.textSticker.self.setLayoutParams(layoutParams);
        }
        this.textSticker.self.invalidate();
        // Every event also goes to the gesture detector so a double tap can clear the placeholder
        // text. The touch is taken either way, so the moves and the up of this gesture come here.
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
