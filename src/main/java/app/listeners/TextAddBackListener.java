/*
 * Click handler that sends the tap to the text screen's onBackPressed, so it acts like the system
 * back key.
 */
package app.listeners;

import android.view.View;

import com.bramerel.birthday.TextAddActivity;

public final class TextAddBackListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public TextAddBackListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
