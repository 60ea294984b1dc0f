package app.ads;

/**
 * Constructor arguments are ignored; behaves as plain AdUtils.
 */
public final class ReverseBehavior extends AdUtils {

    public ReverseBehavior(boolean useState, int first, int second) {
        super();
    }
}
