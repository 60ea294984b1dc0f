package app.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import androidx.activity.result.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {

    /** Records what a font fetch reports. */
    static final class Calls extends c_2 {
        final List<Object> got = new ArrayList<>();

        @Override
        public void f(int reason) {
            got.add(reason);
        }

        @Override
        public void g(Typeface typeface, boolean synchronous) {
            // Both arguments are stored in turn, so one result adds two entries.
            got.addAll(Arrays.asList(typeface, synchronous));
        }
    }

    // 14sp, bold, white, and the font family name "sans-serif-light" (no font resource).
    private static final int STYLE = android.R.style.TextAppearance_StatusBar_EventContent_Title;

    @Test
    public void appliesStyleToPaint() {
        Context context = RuntimeEnvironment.getApplication();
        // No framework style sets a shadow beside a size: attributes a style lacks come from the
        // theme, and the keyboard style gives it a shadow colour and radius.
        context.getTheme().applyStyle(android.R.style.Widget_KeyboardView, true);
        TextAppearance appearance = new TextAppearance(context, STYLE);
        TextPaint paint = new TextPaint();
        paint.setLetterSpacing(0.5f);

        appearance.updateDrawState(context, paint, new Calls());

        // 14sp gives 14 px at the runner's default density and font scale.
        assertEquals(14f, paint.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, paint.getColor());
        assertTrue(paint.getTypeface().isBold());
        // The typeface is really bold, so no fake bold is needed.
        assertFalse(paint.isFakeBoldText());
        // The shadow colour and radius come from the keyboard style applied to the theme.
        assertEquals(0xbb000000, paint.getShadowLayerColor());
        assertEquals(2.75f, paint.getShadowLayerRadius(), 0.01f);
        // No style here sets a letter spacing; an unset one leaves the paint's own.
        assertEquals(0.5f, paint.getLetterSpacing(), 0f);

        // DEFAULT carries no bold, so the style's bold is faked on the paint.
        appearance.applyToPaint(context, paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
    }

    @Test
    public void styleWithoutFontResourceResolvesToFallbackAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        Calls calls = new Calls();

        new TextAppearance(context, STYLE).fetchFont(context, calls);

        // With no font resource the fallback is built from the family name and bold, and reported
        // at once as synchronous.
        assertEquals(Arrays.asList(Typeface.create("sans-serif-light", Typeface.BOLD), true), calls.got);
    }

    @Test
    public void failedFetchesReportTheirReason() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Context restricted = context.createPackageContext(context.getPackageName(), Context.CONTEXT_RESTRICTED);
        Calls calls = new Calls();

        // Its family is a string resource: a family name, not a font file.
        new TextAppearance(context, android.R.style.TextAppearance_DeviceDefault).fetchFont(context, calls);
        // The same style fetched through a restricted package context fails with another reason.
        new TextAppearance(context, android.R.style.TextAppearance_DeviceDefault).fetchFont(restricted, calls);
        // Idling the main looper delivers any callback posted to it before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // One reason per fetch, in call order.
        assertEquals(Arrays.asList(-3, -4), calls.got);
    }
}
