package com.bramerel.birthday.util;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.HashMap;

import sticker.TextEffects;

/**
 * A text sticker's text: the size that is set is the largest allowed, and the text is drawn at the
 * largest size up to it whose lines fit the view, words unbroken.
 */
public class ResizeTextView extends TextEffects {
    public int strokeColor;
    public int strokeAlpha;
    public float effectScale = 1.0f;
    /**
     * The largest size in pixels, the one last set through setTextSize.
     */
    public float maxTextSize;
    public boolean sizeCacheEnabled;
    /**
     * Fitted sizes by text and room, kept while the cache is enabled.
     */
    public HashMap<String, Float> sizeCache;

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSizeCache(boolean enabled) {
        this.sizeCacheEnabled = enabled;
        // Every call, enabling or not, starts an empty cache and refits.
        this.sizeCache = new HashMap<>();
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Kept in pixels, e.g. 20 dp at density 2 gives 40. super is not called here, so the drawn
        // size comes only from resizeText.
        this.maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        resizeText();
    }

    /**
     * Draws the effects again from the current fields, at a size fitted again.
     */
    public void refreshEffects() {
        resizeText();
        invalidate();
    }

    /**
     * Sets the drawn size to the largest one, up to maxTextSize, whose lines fit the view's room.
     * Nothing changes before the view has a size or a largest size.
     */
    public void resizeText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        String text = getText().toString();
        if (width <= 0 || height <= 0 || this.maxTextSize <= 0) {
            return;
        }
        String key = text + '\n' + width + 'x' + height + '@' + this.maxTextSize;
        Float size = this.sizeCacheEnabled ? this.sizeCache.get(key) : null;
        if (size == null) {
            // Binary search over sizes in pixels: low always fits, high does not.
            TextPaint paint = new TextPaint(getPaint());
            float low = 1.0f;
            // The gap halves each step until it is at most 0.5 px; a largest size of 40 px starts
            // with a gap of 40 and takes 7 steps.
            float high = this.maxTextSize + 1.0f;
            while (high - low > 0.5f) {
                float mid = (low + high) / 2.0f;
                paint.setTextSize(mid);
                if (fits(text, paint, width, height)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            // If no size tried fits, low stays at 1.
            size = low;
            if (this.sizeCacheEnabled) {
                this.sizeCache.put(key, size);
            }
        }
        // Calling super sets the drawn size without going through the override above, so
        // maxTextSize is not overwritten.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Whether the text at the paint's size fits the room: each word on one line, all lines in the
     * height.
     */
    public final boolean fits(String text, TextPaint paint, int width, int height) {
        // Empty text gives one empty word, which always fits.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        // This constructor, unlike StaticLayout.Builder, is there on every API level from 21.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // The layout uses the view's own line spacing and padding flag, so its height matches how
        // the text is laid out.
        return layout.getHeight() <= height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This also runs from the TextView constructor, before this class's fields are set;
        // maxTextSize is then 0, so resizeText returns at once.
        resizeText();
    }
}
