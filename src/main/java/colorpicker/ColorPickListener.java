package colorpicker;

/**
 * Told which colour was picked: its code as text and its value.
 */
public interface ColorPickListener {

    /**
     * colorCode is the text the colour was parsed from; color is its parsed value.
     */
    void onColorPicked(String colorCode, int color);
}
