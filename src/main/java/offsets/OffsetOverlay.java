package offsets;

/**
 * The overlay that tints a surface by its elevation; it applies only when enabled.
 */
public final class OffsetOverlay {
    /**
     * Fixed at construction; a disabled overlay leaves surfaces untinted.
     */
    public final boolean enabled;

    public OffsetOverlay(boolean enabled) {
        this.enabled = enabled;
    }
}
