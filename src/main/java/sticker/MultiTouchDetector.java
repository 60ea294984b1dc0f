/*
 * Keeps copies of the previous and current MotionEvent for two tracked pointer ids. updateState
 * derives from them the span between the pointers, the midpoint focus and the summed pressure.
 * reset releases both copies and clears the ids. updateState reads previousEvent, so it must
 * already hold an event before updateState runs.
 */
package sticker;

import android.view.MotionEvent;

/**
 * Tracks the two pointers of a multi touch gesture.
 */
public final class MultiTouchDetector {
    public final Listener listener;
    public boolean firstIdMostRecent;
    public boolean inProgress;
    public boolean invalidGesture;
    /**
     * Baseline event the current one is compared against. It is owned here and recycled in reset.
     */
    public MotionEvent previousEvent;
    /**
     * A private copy obtained from the incoming event, recycled before each replacement and in
     * reset.
     */
    public MotionEvent currentEvent;
    public int firstPointerId;
    public int secondPointerId;
    public float previousSpanX;
    public float previousSpanY;
    public float scaleFactor;
    public float previousSpanLength;
    public float previousPressure;
    public float spanY;
    public float spanX;
    public final Vector2 spanVector = new Vector2();
    public float spanLength;
    public float focusY;
    public float focusX;
    public float currentPressure;

    public MultiTouchDetector(final Listener listener) {
        this.listener = listener;
    }

    /**
     * exclude is a pointer id converted to an index, while exclude2 is compared directly as an
     * index. Example: with 3 pointers, exclude mapping to index 0 and exclude2 = 1, the result is
     * 2. When no index is left, the result is -1.
     */
    public static int findNewActiveIndex(final int exclude, final int exclude2, final MotionEvent event) {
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
     * Recycles both held events and sets both pointer ids to -1; firstIdMostRecent is left
     * unchanged.
     */
    public final void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
        firstPointerId = -1;
        secondPointerId = -1;
        invalidGesture = false;
    }

    /**
     * previousEvent must be set before this is called.
     */
    public final void updateState(final MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        // The incoming event is copied because the caller's instance may be reused after dispatch.
        currentEvent = MotionEvent.obtain(event);
        // -1 marks these values as not yet computed for this event.
        spanLength = -1;
        scaleFactor = -1;
        previousSpanLength = -1;
        final Vector2 spanVector = this.spanVector;
        spanVector.set(0.0f, 0.0f);
        final MotionEvent targetEvent = previousEvent;
        final int startFirst = targetEvent.findPointerIndex(firstPointerId);
        final int startSecond = targetEvent.findPointerIndex(secondPointerId);
        final int currentFirst = event.findPointerIndex(firstPointerId);
        final int currentSecond = event.findPointerIndex(secondPointerId);
        // If either id is missing from either event, the gesture is flagged invalid. The span and
        // focus fields then keep their old values, and only spanVector is zeroed.
        if (startFirst < 0 || startSecond < 0 || currentFirst < 0 || currentSecond < 0) {
            invalidGesture = true;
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
        // Worked example: first pointer at (100,200) and second at (300,100) give a span of
        // (200,-100) and a focus of (200,150), the midpoint.
        final float currentDeltaX = (currentSecondX - currentFirstX);
        final float currentDeltaY = (currentSecondY - currentFirstY);
        spanVector.set(currentDeltaX, currentDeltaY);
        previousSpanX = startSecondX - startFirstX;
        previousSpanY = startSecondY - startFirstY;
        spanX = currentDeltaX;
        spanY = currentDeltaY;
        focusX = currentFirstX + currentDeltaX * 0.5f;
        focusY = currentFirstY + currentDeltaY * 0.5f;

        // Pressure is the sum of both pointers.
        currentPressure = event.getPressure(currentFirst) + event.getPressure(currentSecond);
        // Summed the same way as currentPressure, but taken from the baseline event.
        previousPressure = targetEvent.getPressure(startFirst) + targetEvent.getPressure(startSecond);
    }

    // Callback for multi touches.
    public interface Listener {
    }

    public static class TransformListener implements Listener {
    }
}
