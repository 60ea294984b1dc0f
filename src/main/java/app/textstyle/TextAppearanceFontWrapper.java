/*
 * Sits between a TextAppearance font fetch and another callback. On success it first applies the
 * font to the stored paint and then forwards the result, so the inner callback sees an already
 * updated paint.
 */
package app.textstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearanceFontWrapper extends androidx.activity.result.c_2 {

    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final androidx.activity.result.c_2 callback;

    public TextAppearanceFontWrapper(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            androidx.activity.result.c_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void f(int reason) {
        // A failure only forwards the reason. The paint keeps whatever font was applied before the
        // fetch.
        callback.f(reason);
    }

    @Override
    public final void g(Typeface font, boolean fontResolvedSynchronously) {
        // Applying before forwarding is the order that lets the inner callback measure with the
        // new typeface.
        appearance.applyToPaint(context, paint, font);
        callback.g(font, fontResolvedSynchronously);
    }
}
