/*
 * Touch handler on a text sticker's resize handle that scales the sticker by dragging. ACTION_DOWN
 * saves the touch point, start size and margins in the TextStickerView's fields. Each ACTION_MOVE
 * measures the drag from that point, projects it onto the sticker's rotated axes and resizes it
 * symmetrically. The rotate handler also writes offsetXText and offsetYText. After every event the
 * label is re-fitted and redrawn, and returning true keeps move events arriving.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.util.ResizeTextView;

public final class TextStickerResizeTouchListener implements View.OnTouchListener {

    public final EditPhotoActivity.TextStickerView stickerView;

    public TextStickerResizeTouchListener(final EditPhotoActivity.TextStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        View mainView = stickerView.self;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainView.getLayoutParams();
        switch (event.getAction()) {
            // Any other action, such as up or cancel, triggers the sticker's long-click handling.
            default:
                mainView.performLongClick();
                break;

            case MotionEvent.ACTION_MOVE:
                final float angle = (float) Math.toDegrees(
                    Math.atan2(rawY - stickerView.offsetYText, rawX - stickerView.offsetXText));
                // Maps atan2's -180..180 range onto 0..360, so -90 becomes 270.
                float positiveAngle = angle < 0.0F ? angle + 360.0F : angle;

                int x = rawX - stickerView.offsetXText;
                int y = rawY - stickerView.offsetYText;

                // Project the drag onto the view's rotated axes
                double sqrt = Math.sqrt((x * x) + (y * y));
                // Worked case with no rotation: a drag of (30, 40) gives length 50 and angle
                // 53.13°, so w = cos(53.13°)·50 = 30.
                int w = (int) (Math.cos(Math.toRadians(positiveAngle - mainView.getRotation())) * sqrt);
                // Same drag: h = sin(53.13°)·sqrt(30²+40²) = 0.8·50 = 40.
                int h = (int) (Math.sin(Math.toRadians(positiveAngle - mainView.getRotation())) * Math.sqrt(w * w + (y * y)));

                // Grow on both sides so the view keeps its centre
                int w2 = w * 2 + stickerView.startWidth;
                int h2 = h * 2 + stickerView.startHeight;
                // New sizes of 150 px or less are ignored; a start width of 100 with w = 30 gives
                // 160, and leftMargin moves left by 30.
                if (w2 > 150) {
                    layoutParams.width = w2;
                    layoutParams.leftMargin = (int) (stickerView.downX - w);
                }

                if (h2 > 150) {
                    layoutParams.height = h2;
                    layoutParams.topMargin = (int) (stickerView.downY - h);
                }

                mainView.setLayoutParams(layoutParams);
                mainView.invalidate();
                mainView.performLongClick();
                break;

            case MotionEvent.ACTION_DOWN:
                stickerView.offsetXText = rawX;
                stickerView.offsetYText = rawY;
                stickerView.startWidth = mainView.getWidth();
                stickerView.startHeight = mainView.getHeight();
                mainView.getLocationOnScreen(new int[2]);
                stickerView.downX = layoutParams.leftMargin;
                stickerView.downY = layoutParams.topMargin;
                break;
        }

        mainView.invalidate();
        ResizeTextView textViewLbl = stickerView.textView;
        textViewLbl.resizeText();
        textViewLbl.invalidate();
        stickerView.invalidate();
        return true;
    }
}
