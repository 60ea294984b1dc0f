package corners;

/**
 * How a shape's corners are drawn.
 */
public interface CornerStyle {
}
