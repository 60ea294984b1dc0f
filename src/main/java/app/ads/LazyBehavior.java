/*
 * AdUtils subclass whose constructor drops every argument it receives.
 */
package app.ads;

public final class LazyBehavior extends AdUtils {
    public LazyBehavior(boolean isRecorded, int first, int second) {
        super();
    }
}
