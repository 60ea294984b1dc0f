package sticker;

import android.graphics.PointF;

/**
 * Vector2 define a 2D vector with x and y coordinate.
 */
public final class Vector2 extends PointF {
    /**
     * An int 0, not a zero vector.
     */
    public static final int ZERO = 0;
}
