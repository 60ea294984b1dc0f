// Stand-in for an obfuscated attribute-array holder of the Google Mobile Ads SDK: the text appearance attributes that app.textstyle.TextAppearance reads by index.
package com.google.android.gms.internal.ads;

/**
 * Attribute arrays for obtainStyledAttributes; each array keeps the order of the indices its reader
 * uses.
 */
public final class y_2 {

    /** The text appearance attributes, index 0 to 15. */
    public static final int[] Z = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            androidx.appcompat.R.attr.fontFamily,
            androidx.appcompat.R.attr.fontVariationSettings,
            androidx.appcompat.R.attr.textAllCaps,
            androidx.appcompat.R.attr.textLocale,
    };

    /** The letter spacing, read apart from the others. */
    public static final int[] R = {
            android.R.attr.letterSpacing,
    };
}
