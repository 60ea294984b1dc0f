/*
 * Lets one task type run either of two unrelated event-service calls: mode 0 requests the session
 * id into a ResultFuture, and mode 1 reports a stopped activity together with the task's inherited
 * id. Each constructor fixes the mode and stores its arguments in two Object fields, which execute
 * and onCancel cast back by mode.
 */
package app.analytics;

import android.app.Activity;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

public final class ActivityStoppedTask extends ServiceTask {
    // 0: get session id, 1: activity stopped
    public final int mode;
    /**
     * A ServiceConnector or an ActivityLifecycleForwarder; payload is the ResultFuture or the
     * Activity of the same mode.
     */
    public final Object source;
    public final Object payload;

    public ActivityStoppedTask(ServiceConnector connector, ResultFuture future) {
        super(connector, true);
        this.mode = 0;

        this.source = connector;
        this.payload = future;
    }

    public ActivityStoppedTask(ActivityLifecycleForwarder service, Activity activity) {
        super(service.dispatcher, true);
        this.mode = 1;

        this.source = service;
        this.payload = activity;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        switch (this.mode) {
            case 0:
                EventService eventService = ((ServiceConnector) this.source).eventService;
                Checks.checkNotNull(eventService);
                eventService.getSessionId((ResultFuture) this.payload);
                break;
            default:
                EventService eventService2 = ((ActivityLifecycleForwarder) this.source).dispatcher.eventService;
                Checks.checkNotNull(eventService2);
                Activity activity = (Activity) this.payload;
                eventService2.onActivityStopped(new ValueWrapper<>(activity), this.id);
        }
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                ((ResultFuture) this.payload).set(null);
                break;
            default:
                break;
        }
    }
}
