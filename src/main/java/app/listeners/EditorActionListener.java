/*
 * Editor action handler that always returns false, leaving every action unconsumed so default
 * handling still runs.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
