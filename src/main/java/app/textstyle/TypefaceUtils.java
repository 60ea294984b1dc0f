package app.textstyle;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

/**
 * Adjusts typefaces to the user's font settings.
 */
public final class TypefaceUtils {

    /**
     * Returns the typeface with the configuration's font weight adjustment added (clamped to 1..1000,
     * italic kept), or null when there is no adjustment or the platform has none (before API 31).
     */
    public static Typeface adjustForConfiguration(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment and Typeface.getWeight exist from API 31 only, so the check also
        // guards their use.
        if (Build.VERSION.SDK_INT >= 31
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0) {
            // E.g. weight 400 with an adjustment of 300 gives 700; the clamp keeps extreme sums
            // inside 1..1000.
            int weight = MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
