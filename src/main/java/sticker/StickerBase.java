/*
 * An abstract sticker that subclasses size and draw, with a transform Matrix and reusable float
 * buffers. mapCorners writes the sticker's four local corners into an 8-float array, swapping left
 * and right when the sticker is flipped.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A base class for sticker.
 */
public abstract class StickerBase {
    // Attribute
    public boolean flipped;

    /**
     * Sized 9 to match the 3x3 layout of android.graphics.Matrix values.
     */
    public final float[] matrixValues = new float[9];

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    // These values are reused repeatedly.
    public final float[] boundPoints = new float[8];
    /**
     * Holds one x,y pair. The 8-float arrays hold four corner pairs.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] mappedPoints = new float[8];
    public final float[] tempPoints = new float[8];

    public final RectF displayRect = new RectF();
    public final Matrix matrix = new Matrix();

    /**
     * points must hold at least 8 floats. Example: width 100 and height 50 give
     * [0,0,100,0,0,50,100,50] unflipped and [100,0,0,0,100,50,0,50] flipped, a horizontal mirror.
     */
    public final void mapCorners(final float[] points) {
        if (!flipped) {
            // Upper Left / Upper Right / Lower Left / Lower Right
            points[0] = points[1] = 0.0f;
            points[2] = getWidth();
            points[3] = 0.0f;
            points[4] = 0;
            points[5] = getHeight();
            points[6] = getWidth();
            points[7] = getHeight();
        } else {
            // Upper Right / Upper Left / Lower Right / Lower Left
            points[0] = getWidth();
            points[1] = 0.0f;
            points[2] = 0;
            points[3] = 0.0f;
            points[4] = getWidth();
            points[5] = getHeight();
            points[6] = 0.0f;
            points[7] = getHeight();
        }
    }
}
