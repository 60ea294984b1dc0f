/*
 * Click handler for a font row. It stores the row's position and the matching asset path from
 * fontPaths on the text screen, then sets the preview text's typeface by loading that path from
 * the app's assets.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.bramerel.birthday.TextAddActivity;

public final class FontSelectClickListener implements View.OnClickListener {
    public final TextAddActivity.FontAdapter adapter;
    public final TextAddActivity.FontAdapter.FontViewHolder holder;

    public FontSelectClickListener(TextAddActivity.FontAdapter adapter, TextAddActivity.FontAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time rather than at bind time, so it follows rows that the
        // RecyclerView has moved or recycled.
        int position = holder.getAdapterPosition();
        TextAddActivity activity = adapter.activity;
        activity.fontPosition = position;
        activity.fontName = activity.fontPaths.get(holder.getAdapterPosition());
        activity.previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths.get(holder.getAdapterPosition())));
    }
}
