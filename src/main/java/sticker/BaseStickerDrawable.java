/*
 * A sticker backed by a single Drawable. It is drawn at its intrinsic size and placed on the
 * canvas by the sticker's matrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BaseStickerDrawable extends StickerBase {
    public final Drawable drawable;
    public final Rect bounds;

    public BaseStickerDrawable(final Drawable drawable) {
        this.drawable = drawable;
        // Bounds are computed once from the drawable's intrinsic size at construction and are not
        // updated afterwards.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void draw(final Canvas canvas) {
        // save and restore keep the matrix concat from leaking into the caller's later drawing.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
