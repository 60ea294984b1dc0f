/*
 * Colour pick handler that applies the chosen colour int to the preview text and stores the same
 * int as colorCode; the string argument is not used.
 */
package app.listeners;

import colorpicker.ColorPickListener;

import com.bramerel.birthday.TextAddActivity;

public final class TextColorPickerListener implements ColorPickListener {
    public final TextAddActivity activity;

    public TextColorPickerListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorPicked(String colorCode, int color) {
        activity.previewText.setTextColor(color);
        activity.colorCode = color;
    }
}
