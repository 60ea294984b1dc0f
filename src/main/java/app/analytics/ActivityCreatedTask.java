/*
 * Forwards one activity's creation to the event service as a queued task on the forwarder's
 * dispatcher. It passes the saved state unchanged and tags the call with the task's id;
 * reportErrors is true, so a failure is reported.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

/**
 * Tells the service that an activity was created, with the state it was restored from.
 */
public final class ActivityCreatedTask extends ServiceTask {
    public final ActivityLifecycleForwarder source;
    public final Bundle savedInstanceState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityLifecycleForwarder service, Bundle savedInstanceState, Activity activity) {
        super(service.dispatcher, true);
        this.source = service;
        this.savedInstanceState = savedInstanceState;
        this.activity = activity;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.source.dispatcher.eventService;
        // The service is read when the task runs on the executor, not when the task is built. An
        // exception here is caught by ServiceTask.run.
        Checks.checkNotNull(eventService);
        eventService.onActivityCreated(new ValueWrapper<>(this.activity), this.savedInstanceState, this.id);
    }
}
