package sticker;

import android.view.MotionEvent;

import com.bramerel.birthday.EditPhotoActivity;

/**
 * Tracks the two pointers of a multi touch gesture.
 */
public final class MultiTouchDetector {
    public final Listener listener;
    public boolean started;
    public boolean multiTouch;
    public boolean invalid;
    public MotionEvent startEvent;
    public MotionEvent currentEvent;
    public int firstPointerId;
    public int secondPointerId;
    public float startDeltaX;
    public float startDeltaY;
    public float startAngle;
    public float startSpan;
    public float startPressure;
    public float deltaY;
    public float deltaX;
    public final Vector2 currentVector = new Vector2();
    public float startDistance;
    public float midY;
    public float midX;
    public float currentPressure;

    public MultiTouchDetector(final EditPhotoActivity.StickerGestures.DetectorListener listener) {
        this.listener = listener;
    }

    /**
     * exclude is a pointer id and is converted to an index; exclude2 is compared as an index.
     * Returns -1 when no other pointer exists.
     */
    public static int findThirdPointerIndex(final int exclude, final int exclude2, final MotionEvent event) {
        final int pointerCount = event.getPointerCount();
        final int first = event.findPointerIndex(exclude);

        for (int i = 0; i < pointerCount; i++) {
            if (i != exclude2 && i != first) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Recycles both held events and sets both pointer ids to -1; started is left unchanged.
     */
    public final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        multiTouch = false;
        firstPointerId = -1;
        secondPointerId = -1;
        invalid = false;
    }

    /**
     * startEvent must be set before this is called.
     */
    public final void updatePoints(final MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        // A copy is held and the previous copy recycled, so only one current event is ever kept.
        currentEvent = MotionEvent.obtain(event);
        // Reset to -1 on every update and not computed here.
        startDistance = -1;
        startAngle = -1;
        startSpan = -1;
        final Vector2 currentVector = this.currentVector;
        currentVector.set(0.0f, 0.0f);
        final MotionEvent targetEvent = startEvent;
        final int startFirst = targetEvent.findPointerIndex(firstPointerId);
        final int startSecond = targetEvent.findPointerIndex(secondPointerId);
        final int currentFirst = event.findPointerIndex(firstPointerId);
        final int currentSecond = event.findPointerIndex(secondPointerId);
        // If either pointer is missing from either event, the gesture is marked invalid and the
        // vector stays zero; deltas, midpoint and pressures keep earlier values.
        if (startFirst < 0 || startSecond < 0 || currentFirst < 0 || currentSecond < 0) {
            invalid = true;
            return;
        }
        final float startFirstX = targetEvent.getX(startFirst);
        final float startFirstY = targetEvent.getY(startFirst);
        final float startSecondX = targetEvent.getX(startSecond);
        final float startSecondY = targetEvent.getY(startSecond);
        final float currentFirstX = event.getX(currentFirst);
        final float currentFirstY = event.getY(currentFirst);
        final float currentSecondX = event.getX(currentSecond);
        final float currentSecondY = event.getY(currentSecond);
        final float currentDeltaX = (currentSecondX - currentFirstX);
        final float currentDeltaY = (currentSecondY - currentFirstY);
        currentVector.set(currentDeltaX, currentDeltaY);
        startDeltaX = startSecondX - startFirstX;
        startDeltaY = startSecondY - startFirstY;
        deltaX = currentDeltaX;
        deltaY = currentDeltaY;
        // Example: first pointer (100, 200), second (300, 400) gives delta (200, 200) and midpoint
        // (200, 300).
        midX = currentFirstX + currentDeltaX * 0.5f;
        midY = currentFirstY + currentDeltaY * 0.5f;

        // Pressure is the sum of both pointers.
        currentPressure = event.getPressure(currentFirst) + event.getPressure(currentSecond);
        // Recomputed from the start event on every update.
        startPressure = targetEvent.getPressure(startFirst) + targetEvent.getPressure(startSecond);
    }

    // Callback for multi touches.
    public interface Listener {
    }

    public static class TransformListener implements Listener {
    }
}
