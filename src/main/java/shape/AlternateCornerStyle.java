package shape;

/**
 * The corners for type 1.
 */
public final class AlternateCornerStyle implements corners.CornerStyle {
}
