package textlayout;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Holds a paint and the text it lays out, and measures that text again when the typeface changes.
 */
public final class TextLayoutHelper {

    public final TextPaint textPaint;
    public final CharSequence text;
    /** The text's width with the paint, as of the last recalculate. */
    public float textWidth;

    public TextLayoutHelper(TextPaint textPaint, CharSequence text) {
        this.textPaint = textPaint;
        this.text = text;
    }

    /** Returns true only when the typeface changed. */
    public boolean setTypeface(Typeface typeface) {
        // Compared by identity, so an equal but distinct Typeface object counts as a change.
        if (this.textPaint.getTypeface() == typeface) {
            return false;
        }
        this.textPaint.setTypeface(typeface);
        return true;
    }

    /**
     * Measures the text again with the paint. There is no view whose size could hold a measure back,
     * so every call measures, forced or not.
     */
    public void recalculate(boolean force) {
        // Measures the whole text; textWidth stays 0 until the first call.
        this.textWidth = this.textPaint.measureText(this.text, 0, this.text.length());
    }
}
