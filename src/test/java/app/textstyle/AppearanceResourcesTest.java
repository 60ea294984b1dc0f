/*
 * Tests that AppearanceResources.getColorStateList gives the colour of a resource reference when
 * the TypedArray entry has one, and uses the entry's own colour value otherwise, reading one from
 * the app theme and one from a framework text style.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.appcompat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppearanceResourcesTest {

    @Test
    public void prefersResourceIdElseArrayValue() {
        Context context = ThemeAttrsTest.themed();
        // colorPrimary is @color/bar in the theme; the status bar title's colour is a plain value.
        TypedArray theme = context.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        TypedArray style = context.obtainStyledAttributes(
                android.R.style.TextAppearance_StatusBar_EventContent_Title, new int[] {android.R.attr.textColor});

        // Index 0 is the single attribute requested in each array: the theme entry resolves
        // through its colour resource, and the style entry gives its plain value.
        assertEquals(0xFF6A1B9A, AppearanceResources.getColorStateList(context, theme, 0).getDefaultColor());
        assertEquals(Color.WHITE, AppearanceResources.getColorStateList(context, style, 0).getDefaultColor());
    }
}
