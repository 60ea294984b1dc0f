package shape;

/**
 * The default corners, used for every type but 1.
 */
public final class DefaultCornerStyle implements corners.CornerStyle {
}
