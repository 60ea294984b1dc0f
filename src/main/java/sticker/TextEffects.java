/*
 * A text view that draws its text in several passes inside onDraw. A normal pass comes first, then
 * a pass without compound drawables or shadow, then a pass with a vertical three-colour gradient
 * or the plain text colour, then an optional stroked outline per line. While drawing is true,
 * padding getters return a snapshot, and invalidate and requestLayout calls are dropped. This lets
 * the temporary setter calls inside onDraw leave the layout where it was and not schedule another
 * draw.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class TextEffects extends AppCompatTextView {
    /**
     * When this is null, the outline pass is skipped.
     */
    public TextShadow outline;
    /**
     * Whether or not the view is currently being drawn.  Used for padding hacks below.
     */
    public boolean drawing = false;
    /**
     * Order is left, right, top, bottom, as filled in onDraw.
     */
    public int[] savedPadding;
    public WeakHashMap<String, Pair<Canvas, Bitmap>> bitmapCache;
    public int gradientStart = 0;
    public int gradientMiddle = 0;
    public int gradientEnd = 0;
    public ArrayList<Object> pending;
    /**
     * The outline stroke is this value plus 5 pixels.
     */
    public float strokeWidth;

    public TextEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public TextEffects(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.initialize();
    }

    public final void initialize() {
        this.pending = new ArrayList<>();
        if (this.bitmapCache == null) {
            this.bitmapCache = new WeakHashMap<>();
        }

        if (this.pending.size() > 0) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    public int getCompoundPaddingBottom() {
        // Removing the compound drawables during onDraw would change the real compound padding.
        // The snapshot keeps the later passes aligned with the first one.
        return !this.drawing ? super.getCompoundPaddingBottom() : this.savedPadding[3];
    }

    @Override
    public int getCompoundPaddingLeft() {
        return !this.drawing ? super.getCompoundPaddingLeft() : this.savedPadding[0];
    }

    @Override
    public int getCompoundPaddingRight() {
        return !this.drawing ? super.getCompoundPaddingRight() : this.savedPadding[1];
    }

    @Override
    public int getCompoundPaddingTop() {
        return !this.drawing ? super.getCompoundPaddingTop() : this.savedPadding[2];
    }

    @Override
    public Drawable getForeground() {
        return null;
    }

    @Override
    public final void invalidate() {
        // The setters called inside onDraw trigger invalidation. Without this guard, each draw
        // would schedule another.
        if (!this.drawing) {
            super.invalidate();
        }

    }

    @Override
    public final void invalidate(int left, int top, int right, int bottom) {
        if (!this.drawing) {
            super.invalidate(left, top, right, bottom);
        }

    }

    @Override
    public final void invalidate(Rect dirty) {
        if (!this.drawing) {
            super.invalidate(dirty);
        }

    }

    @Override
    public final void postInvalidate() {
        if (!this.drawing) {
            super.postInvalidate();
        }

    }

    @Override
    public final void postInvalidate(int left, int top, int right, int bottom) {
        if (!this.drawing) {
            super.postInvalidate(left, top, right, bottom);
        }

    }

    @Override
    public final void requestLayout() {
        // Guarded for the same reason as invalidate, so the temporary drawable removal inside
        // onDraw does not relayout the view.
        if (!this.drawing) {
            super.requestLayout();
        }

    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onDraw(Canvas canvas) {
        // The first pass draws with the compound drawables and the shadow still in place.
        super.onDraw(canvas);
        // Captured before drawing becomes true, so the getters still return the real padding.
        this.savedPadding = new int[]{this.getCompoundPaddingLeft(), this.getCompoundPaddingRight(), this.getCompoundPaddingTop(), this.getCompoundPaddingBottom()};
        this.drawing = true;
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        int textColor = this.getCurrentTextColor();
        // Drawables and shadow are dropped for the later passes; both are restored at the end.
        float shadowRadius = this.getShadowRadius(), shadowDx = this.getShadowDx(), shadowDy = this.getShadowDy();
        int shadowColor = this.getShadowColor();
        this.setCompoundDrawables(null, null, null, null);
        this.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
        // Any non-zero stop enables the gradient; all three zero takes the gradient off and
        // reapplies the saved text colour.
        if (this.gradientStart != 0 || this.gradientMiddle != 0 || this.gradientEnd != 0) {
            // Each setPaintFlags call replaces the whole set, so the paint ends with
            // Paint.ANTI_ALIAS_FLAG alone.
            this.setPaintFlags(Paint.DITHER_FLAG);
            // The gradient runs top to bottom over one line height and repeats, so each line gets
            // the same bands. Example: with a line height of 60, the start colour holds until
            // 24px, the middle colour sits at 36px and the end colour at 60px.
            Shader gradient = new LinearGradient(0.0F, 0.0F, 0.0F, this.getLineHeight(), new int[]{this.gradientStart, this.gradientMiddle, this.gradientEnd}, new float[]{0.4F, 0.6F, 1.0F}, Shader.TileMode.REPEAT);

            this.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            // The shadow is cleared so the gradient text is drawn without a shadow.
            this.getPaint().clearShadowLayer();
            this.getPaint().setShader(gradient);
        } else {
            this.setPaintFlags(Paint.DITHER_FLAG);
            this.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            this.getPaint().setShader(null);
            // setTextColor is overridden below and also clears the paint's shadow layer.
            this.setTextColor(textColor);
        }

        // This pass paints the text with the gradient shader or the restored solid colour.
        super.onDraw(canvas);
        TextShadow outline = this.outline;
        if (outline != null) {
            Canvas offscreenCanvas = new Canvas();
            Paint strokePaint = new Paint();
            strokePaint.setColor(outline.color);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(this.strokeWidth + 5.0F);
            strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setTypeface(this.getTypeface());
            strokePaint.setTextSize(this.getTextSize());

            // Each laid-out line is stroked separately at its own left edge and baseline, on top
            // of the filled text.
            for (int line = 0; line < this.getLineCount(); line++) {
                String lineText = this.getText().toString().substring(this.getLayout().getLineStart(line), this.getLayout().getLineEnd(line));
                Rect lineBounds = new Rect();
                this.getLineBounds(line, lineBounds);
                Paint.FontMetrics fontMetrics = strokePaint.getFontMetrics();
                float lineLeft;
                float baseline;
                if (line != this.getLineCount() - 1) {
                    lineLeft = this.getLayout().getLineLeft(line);

                    // The baseline is bottom + leading - descent. Example: bottom 120, leading 0
                    // and descent 10 give 110. The last line subtracts fontMetrics.bottom instead
                    // of descent.
                    baseline = (float) lineBounds.bottom + fontMetrics.leading - fontMetrics.descent;
                    canvas.drawText(lineText, lineLeft, baseline, strokePaint);
                } else {
                    lineLeft = this.getLayout().getLineLeft(line);

                    baseline = (float) lineBounds.bottom + fontMetrics.leading - fontMetrics.bottom;
                    canvas.drawText(lineText, lineLeft, baseline, strokePaint);
                }

                super.onDraw(offscreenCanvas);
            }
        }

        // Drawables and shadow are restored while drawing is still true, so their own invalidation
        // and layout requests are dropped.
        if (compoundDrawables != null) {
            this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
        this.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // Cleared last, after all restoring setters, so that invalidate and requestLayout work
        // again outside onDraw.
        this.drawing = false;

    }

    @Override
    public void setTextColor(int color) {
        // The shadow layer is cleared on every colour change before the colour is set.
        this.getPaint().clearShadowLayer();
        super.setTextColor(color);
        Log.d("color", "" + color);
    }

    public void setradious_color(String value) {
    }

    public void set_tcolor(int color) {
    }

    public void set_ty(String value) {
    }

    public void set_tx(String value) {
    }

    /**
     * color is fixed at 0, so any outline is stroked in fully transparent colour.
     */
    public static final class TextShadow {
        public final int color;

        public TextShadow() {
            color = 0;
        }
    }
}
