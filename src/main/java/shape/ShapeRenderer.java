package shape;

import android.graphics.drawable.ShapeDrawable;

/**
 * A shape drawable whose state carries the elevation overlay and the summed elevation of its
 * view's parents.
 */
public class ShapeRenderer extends ShapeDrawable {
    /**
     * What the drawing depends on beside the shape.
     */
    public static final class State {
        /** Null when the theme gives no overlay. */
        public offsets.OffsetOverlay overlay;
        /**
         * The sum of the parents' elevations; after changing it, call onParentOffsetChanged so the
         * drawing follows.
         */
        public float parentOffset;
    }

    public final State state = new State();

    /**
     * Redraws after the parents' elevation changed.
     */
    public void onParentOffsetChanged() {
        invalidateSelf();
    }
}
