/*
 * Subclass of AdUtils whose constructor ignores all three of its arguments.
 */
package app.ads;

public final class DeferredBehavior extends AdUtils {

    public DeferredBehavior(boolean useState, int first, int second) {
        super();
    }
}
