/*
 * Receives font results and hands a typeface to the host's TextLayoutHelper, recalculating only
 * when setTypeface reports a change. Setting cancelled makes both result paths do nothing.
 */
package app.textstyle;

import android.graphics.Typeface;

import textlayout.TextLayoutHelper;
import textlayout.TypefaceReceiver;

/**
 * 取り消されていなければ、受け取ったフォントをホストのテキストレイアウトに適用するコールバック。
 */
public final class TextAppearanceFontCallback extends androidx.activity.result.c_2 {

    public interface FontHost {}

    public final Typeface typeface;
    public final FontHost host;
    /**
     * Checked at the start of each callback, so setting it true stops any later delivery from
     * touching the host.
     */
    public boolean cancelled;

    public TextAppearanceFontCallback(TypefaceReceiver host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    /**
     * On failure, the typeface given at construction is applied, so the layout still receives a
     * font.
     */
    @Override
    public final void f(int reason) {
        if (cancelled) return;
        TextLayoutHelper helper = ((TypefaceReceiver) host).helper;
        if (helper.setTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public final void g(Typeface typeface, boolean fontResolvedSynchronously) {
        if (cancelled) return;
        TextLayoutHelper helper = ((TypefaceReceiver) host).helper;
        if (helper.setTypeface(typeface)) {
            helper.recalculate(false);
        }
    }
}
