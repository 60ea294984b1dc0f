/*
 * AdUtils subclass; the constructor discards its flag and both integers.
 */
package app.ads;

public final class FixedDelayBehavior extends AdUtils {
    public FixedDelayBehavior(boolean useState, int first, int second) {
        super();
    }
}
