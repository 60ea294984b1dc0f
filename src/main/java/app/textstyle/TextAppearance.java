package app.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.gms.internal.ads.y_2;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class TextAppearance {

    private static final String TAG = "TextAppearance";

    public Typeface font;

    public float textSize;

    public ColorStateList textColor;
    public final ColorStateList shadowColor;

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public final int textStyle;

    /** Whether the appearance sets a letter spacing. */
    public final boolean hasLetterSpacing;
    /** The letter spacing applied to the paint. */
    public final float letterSpacing;

    /** The generic font family used for the fallback font. */
    public final int fontFamily;

    public final int fontId;

    // True if the font is resolved. If font variable is valid this must be true and font can be used
    // directly. If this is false, the font is not loaded yet and must call
    // getFontOrNull(Context) to retrieve it.
    public boolean fontResolved = false;

    /** The font family name. */
    public final String fontFamilyName;

    public TextAppearance(Context context, int textAppearanceId) {
        // Indices below are positions in y_2.Z and must keep that array's order.
        TypedArray a =
                context.obtainStyledAttributes(textAppearanceId, y_2.Z);
        textSize = a.getDimension(0, 0f);
        textColor = AppearanceResources.getColorStateList(context, a, 3);
        AppearanceResources.getColorStateList(context, a, 4);
        AppearanceResources.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        fontFamily = a.getInt(1, 1);
        // Index 12 wins over 10 when both are set; one index supplies both the resource id and the
        // family name.
        int index = a.hasValue(12) ? 12 : 10;
        fontId = a.getResourceId(index, 0);
        fontFamilyName = a.getString(index);
        a.getBoolean(14, false);
        shadowColor = AppearanceResources.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0f);
        shadowDy = a.getFloat(8, 0f);
        shadowRadius = a.getFloat(9, 0f);
        // Recycled before the second obtain; the array must not be read after this.
        a.recycle();

        TypedArray a2 = context.obtainStyledAttributes(textAppearanceId, y_2.R);
        // An unset attribute leaves the paint's spacing untouched instead of forcing 0.
        hasLetterSpacing = a2.hasValue(0);
        letterSpacing = a2.getFloat(0, 0.0f);
        a2.recycle();
    }

    /**
     * Delivers exactly one callback: g with the font, with the synchronous flag true when it is
     * already resolved, or f with a reason.
     */
    public final void fetchFont(
            Context context, final androidx.activity.result.c_2 callback) {
        // Either path leaves font non-null, so callers always have something to draw with during
        // an async load.
        if (isFontCached(context)) {
            getFontOrNull(context);
        } else {
            CreateFallbackFont();
        }

        int fontId = this.fontId;

        // Without a font resource the fallback is final.
        if (fontId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            callback.g(font, true);
            return;
        }

        try {
            ResourcesCompat.FontCallback resourceCallback = new ResourcesCompat.FontCallback() {
                @Override
                public final void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    callback.f(reason);
                }

                @Override
                public final void onFontRetrieved(Typeface typeface) {
                    // textStyle is applied to the loaded typeface before it is handed on.
                    font = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.g(font, false);
                }
            };

            // Restricted contexts never load; a security violation is reported through the same
            // callback instead.
            if (context.isRestricted()) {
                resourceCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                ResourcesCompat.getFont(context, fontId, resourceCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports font not found and any other exception a load error;
            // both keep the fallback as the resolved font.
            fontResolved = true;
            callback.f(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.f(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Probes with no callback; a zero fontId or a restricted context always gives false.
     */
    public final boolean isFontCached(Context context) {
        Typeface typeface = null;
        int resId = fontId;

        if (resId != 0) {

            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, resId);
            }
        }
        return typeface != null;
    }

    /**
     * The fallback is applied at once, and the fetched font is applied again later through the
     * wrapper.
     */
    public final void updateMeasureState(
            Context context,
            TextPaint textPaint,
            androidx.activity.result.c_2 callback) {
        if (isFontCached(context)) {
            Typeface fontOrNull = getFontOrNull(context);
            applyToPaint(context, textPaint, fontOrNull);
        } else {
            CreateFallbackFont();
            applyToPaint(context, textPaint, font);

            fetchFont(context, new TextAppearanceFontWrapper(this, context, textPaint, callback));
        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface font) {

        Typeface newSpanTypeVarFont = TypefaceUtils.adjustForConfiguration(
                        context.getResources().getConfiguration(), font);

        // A null adjustment keeps the given typeface.
        if (newSpanTypeVarFont != null) {
            font = newSpanTypeVarFont;
        }

        textPaint.setTypeface(font);

        // Only styles the typeface lacks are faked. Example: textStyle 3 (bold italic) on style 0
        // gives 3, so fake bold and skew -0.25; on a bold typeface it gives 2, skew only.
        int fakeStyle = ~font.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);

        textPaint.setTextSize(textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Creates a fallback font based on the provided fontFamilyName and fontStyle.
     */
    public final void CreateFallbackFont() {
        // The family name is tried first; the generic family is used only when that yields null.
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, textStyle);
        }

        if (font == null) {
            // Set a fallback font based on the value of fontFamily
            switch (fontFamily) {
                // 1 is also the default read in the constructor.
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }

            font = Typeface.create(font, textStyle);
        }
    }

    /**
     * Returns the cached font or resolves it from font resources if necessary.
     *
     */
    public final Typeface getFontOrNull(Context context) {
        // After the first call the result, even a fallback, is returned without another lookup.
        if (fontResolved) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                Typeface typeface = ResourcesCompat.getFont(context, fontId);

                // A null result leaves font null for the fallback below.
                font = typeface;
                if (font != null) {
                    // Apply font style
                    font = Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }

        CreateFallbackFont();
        // font is non-null here.
        fontResolved = true;
        return font;
    }

    /** Updating the {@link TextPaint} instance with the styling parameters. */
    public final void updateDrawState(Context context, TextPaint drawState, androidx.activity.result.c_2 callback) {
        // Typeface and size first, then colours from the paint's drawable state.
        updateMeasureState(context, drawState, callback);

        ColorStateList colors = textColor;
        // Opaque black is used when no text colour is set.
        int color = colors != null ? colors.getColorForState(drawState.drawableState, colors.getDefaultColor()) : Color.BLACK;
        drawState.setColor(color);
        colors = shadowColor;
        int shadow = 0;
        if (colors != null) {
            shadow = colors.getColorForState(drawState.drawableState, colors.getDefaultColor());
        }

        // Always sets a layer; without a shadow colour it uses colour 0 with the stored radius and
        // offsets.
        drawState.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadow);
    }
}
