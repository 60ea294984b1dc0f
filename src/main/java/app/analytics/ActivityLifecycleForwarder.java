/*
 * Receives Android activity lifecycle callbacks and turns each one into a task submitted to the
 * shared ServiceConnector. It passes itself to each task so the task can reach the connector's
 * event service when it runs. Six of the callbacks only submit and return without waiting. Saving
 * instance state is the exception: it submits a task carrying a fresh ResultFuture, blocks for the
 * reply and copies any returned Bundle into the outgoing state.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * The connector every task is submitted to; tasks read its eventService through this field.
     */
    public final ServiceConnector dispatcher;

    public ActivityLifecycleForwarder(ServiceConnector dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.dispatcher.submit(new ActivityCreatedTask(this, savedInstanceState, activity));
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.dispatcher.submit(new ActivityDestroyedTask(this, activity));
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.submit(new ActivityPausedTask(this, activity));
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.submit(new ActivityResumedTask(this, activity));
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ResultFuture resultFuture = new ResultFuture();
        this.dispatcher.submit(new ActivitySaveInstanceStateTask(this, activity, resultFuture));
        // waits at most 50 ms for the saved state
        Bundle bundle = resultFuture.get(50L);
        // A null result, whatever its cause, leaves outState as the system built it; otherwise
        // every key of the returned Bundle is merged in, replacing same-named keys.
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.dispatcher.submit(new ActivityStartedTask(this, activity));
    }

    @Override
    // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.submit(new ActivityStoppedTask(this, activity));
    }
}
