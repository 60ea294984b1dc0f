package textlayout;

import app.textstyle.TextAppearanceFontCallback;

/**
 * The host a font callback hands its typeface to, through the helper it holds.
 */
public final class TypefaceReceiver implements TextAppearanceFontCallback.FontHost {

    /**
     * Fixed at construction; one receiver serves one helper and its paint.
     */
    public final TextLayoutHelper helper;

    public TypefaceReceiver(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
