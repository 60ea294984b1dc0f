package app.analytics;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives one answer from the service; a cancelled task sets null.
 */
public final class ResultFuture {
    /**
     * A count of one: the first set releases every waiter, and later sets only replace result.
     */
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Bundle result;

    public final void set(Bundle result) {
        this.result = result;
        this.done.countDown();
    }

    /**
     * Waits at most the given time and returns the answer, or null when none came.
     */
    public final Bundle get(long millis) {
        try {
            // On timeout or interrupt this returns whatever was set so far, null if nothing.
            this.done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this.result;
    }
}
