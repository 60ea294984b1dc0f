/*
 * Tests TextAppearanceFontCallback built over a TypefaceReceiver that wraps a TextLayoutHelper,
 * with SERIF passed as its fallback. The tests call g and f on the callback and read the results
 * from the shared TextPaint's typeface and from helper.textWidth.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import textlayout.TextLayoutHelper;
import textlayout.TypefaceReceiver;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceFontCallbackTest {

    /**
     * The same paint is given to the helper, so any typeface set through the callback shows on it.
     */
    private final TextPaint paint = new TextPaint();
    private final TextLayoutHelper helper = new TextLayoutHelper(paint, "Happy birthday");
    /**
     * Each test gets a new paint, helper and callback, since these are instance fields.
     */
    private final TextAppearanceFontCallback callback =
            new TextAppearanceFontCallback(new TypefaceReceiver(helper), Typeface.SERIF);

    @Test
    public void appliesTypefaceAndRecalculatesOnlyWhenItChanged() {
        callback.g(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
        // Measured on the paint after the change; the helper's recorded width matches it exactly.
        float width = paint.measureText("Happy birthday");
        assertEquals(width, helper.textWidth, 0f);

        // Doubling the size would change any new measurement; textWidth keeping the old width
        // shows that a second g with the same MONOSPACE does not measure again.
        paint.setTextSize(paint.getTextSize() * 2);
        callback.g(Typeface.MONOSPACE, true);
        assertEquals(width, helper.textWidth, 0f);
    }

    @Test
    public void failureUsesFallbackAndCancelledDoesNothing() {
        // After f the fallback SERIF is on the paint and textWidth matches a fresh measurement.
        callback.f(1);
        assertSame(Typeface.SERIF, paint.getTypeface());
        assertEquals(paint.measureText("Happy birthday"), helper.textWidth, 0f);

        // With cancelled set, neither call changes anything: the paint keeps SERIF.
        callback.cancelled = true;
        callback.g(Typeface.MONOSPACE, false);
        callback.f(1);
        assertSame(Typeface.SERIF, paint.getTypeface());
    }
}
