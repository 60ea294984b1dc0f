/*
 * Touch handler on a text sticker's rotate handle that turns the sticker around its centre. Touch
 * points are taken relative to the parent RelativeLayout's screen position. ACTION_DOWN saves the
 * current rotation, the centre from the margins plus half the size, and the start vector with y
 * pointing up. Each ACTION_MOVE sets the rotation to the saved angle plus the angle swept from
 * that start vector.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.util.ResizeTextView;

public final class TextStickerRotateTouchListener implements View.OnTouchListener {

    public final EditPhotoActivity.TextStickerView stickerView;

    public TextStickerRotateTouchListener(final EditPhotoActivity.TextStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        View mainView = stickerView.self;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainView.getLayoutParams();
        // The sticker's parent must be a RelativeLayout or this cast throws.
        stickerView.rotateLayout = (RelativeLayout) stickerView.getParent();
        int[] location = new int[2];
        stickerView.rotateLayout.getLocationOnScreen(location);

        int x = (int) (event.getRawX()) - location[0];
        int y = (int) (event.getRawY()) - location[1];

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Angle between the touch-down vector and the current vector around the view centre
                final double angle = Math.toDegrees(
                    Math.atan2(stickerView.offsetYText, stickerView.offsetXText)) - Math.toDegrees(
                        Math.atan2(stickerView.lastY - y, x - stickerView.lastX));

                mainView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // Example: a start vector of (50, 0) is 0° and a current one of (0, 50) is 90°, so
                // angle is -90 and the sticker turns 90° counter-clockwise; the int cast drops
                // fractional degrees.
                final float rotation = (int) angle + stickerView.rotationAngle;

                // Java's float remainder keeps the sign, so the result stays between -360 and 360.
                mainView.setRotation(rotation % 360.0F);
                break;

            case MotionEvent.ACTION_DOWN:
                stickerView.rotationAngle = mainView.getRotation();
                stickerView.lastX = layoutParams.leftMargin + stickerView.getWidth() / 2;
                stickerView.lastY = layoutParams.topMargin + stickerView.getHeight() / 2;
                stickerView.offsetXText = x - stickerView.lastX;
                stickerView.offsetYText = stickerView.lastY - y;
                break;
        }

        mainView.invalidate();
        ResizeTextView textViewLbl = stickerView.textView;
        textViewLbl.invalidate();
        textViewLbl.resizeText();
        return true;
    }
}
