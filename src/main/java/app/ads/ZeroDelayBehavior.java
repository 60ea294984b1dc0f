package app.ads;

/**
 * Constructor arguments are ignored; behaves as plain AdUtils.
 */
public final class ZeroDelayBehavior extends AdUtils {
    public ZeroDelayBehavior(boolean useState, int first, int second) {
        super();
    }
}
