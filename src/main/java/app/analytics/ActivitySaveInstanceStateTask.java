/*
 * Queues a request to the event service for the state it keeps for one activity; the service
 * answers by setting the future. If execute throws, run calls onCancel.
 */
package app.analytics;

import android.app.Activity;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

/**
 * Asks the service for the state it keeps for an activity; the state arrives through the future.
 */
public final class ActivitySaveInstanceStateTask extends ServiceTask {
    public final ActivityLifecycleForwarder source;
    public final Activity activity;
    public final ResultFuture future;

    public ActivitySaveInstanceStateTask(ActivityLifecycleForwarder service, Activity activity, ResultFuture future) {
        super(service.dispatcher, true);
        this.source = service;
        this.activity = activity;
        this.future = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.source.dispatcher.eventService;
        Checks.checkNotNull(eventService);
        eventService.onActivitySaveInstanceState(new ValueWrapper<>(this.activity), this.future, this.id);
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        // Setting null still counts down the latch. A caller blocked in get then wakes at once
        // with null instead of waiting out its whole time limit.
        this.future.set(null);
    }
}
