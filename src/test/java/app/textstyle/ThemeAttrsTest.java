/*
 * Tests ThemeAttrs against a context wrapped in AppTheme: resolving an attribute the theme sets,
 * reading a boolean attribute with a fallback, and the error thrown for an attribute the theme
 * leaves unset.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttrsTest {

    /**
     * Package-private so AppearanceResourcesTest builds its context the same way.
     */
    static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * A field initialiser, so each test gets a newly wrapped context.
     */
    private final Context context = themed();

    @Test
    public void resolvesAttributeTheThemeSets() {
        assertEquals(0xFF6A1B9A, ThemeAttrs.resolveTypedValue(context, R.attr.colorPrimary).data);
    }

    @Test
    public void readsBooleanAttributeOnlyWhenBoolean() {
        assertTrue(ThemeAttrs.getBooleanFromAttribute(context, R.attr.windowNoTitle, false));
        // colorPrimary holds a colour, not a boolean, so the false fallback comes back.
        assertFalse(ThemeAttrs.getBooleanFromAttribute(context, R.attr.colorPrimary, false));
    }

    @Test
    public void requireAttributeNamesTheUnsetAttribute() {
        // fail() is reached only if requireAttribute returns without throwing.
        try {
            ThemeAttrs.requireAttribute(R.attr.textLocale, context, "Chip");
            fail();
        } catch (IllegalArgumentException e) {
            // The message is passed as the assertion message, so a mismatch shows the text that
            // was thrown.
            assertTrue(e.getMessage(), e.getMessage().startsWith(
                    "Chip requires a value for the com.bramerel.birthday:attr/textLocale attribute"));
        }
    }
}
