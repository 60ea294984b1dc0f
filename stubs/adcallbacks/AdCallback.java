// Stand-in for a Google Mobile Ads SDK callback: it counts its dispatches.
package adcallbacks;

/**
 * A callback that is dispatched; counts how often.
 */
public final class AdCallback {
    public int dispatched;

    public void dispatch() {
        this.dispatched++;
    }
}
