/*
 * Carries either a query for the current screen name (mode 0, answered through a ResultFuture) or
 * a notice that an activity resumed (mode 1, sent with the task's inherited id), selected by which
 * constructor ran. execute and onCancel branch on mode and cast the Object fields back to the
 * types that constructor stored.
 */
package app.analytics;

import android.app.Activity;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

public final class ActivityResumedTask extends ServiceTask {
    // 0: get current screen name, 1: activity resumed
    public final int mode;
    /**
     * Source is the ServiceConnector or the ActivityLifecycleForwarder; payload is the
     * ResultFuture or the Activity.
     */
    public final Object source;
    public final Object payload;


    public ActivityResumedTask(ActivityLifecycleForwarder connector, Activity activity) {
        super(connector.dispatcher, true);
        this.mode = 1;

        this.source = connector;
        this.payload = activity;
    }

    public ActivityResumedTask(ServiceConnector connector, ResultFuture future) {
        super(connector, true);
        this.mode = 0;

        this.source = connector;
        this.payload = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        switch (this.mode) {
            case 0:
                EventService eventService = ((ServiceConnector) this.source).eventService;
                Checks.checkNotNull(eventService);
                eventService.getCurrentScreenName((ResultFuture) this.payload);
                break;
            default:
                // In mode 1 the service is reached through the forwarder's dispatcher, the same
                // connector that was passed to super.
                EventService eventService2 = ((ActivityLifecycleForwarder) this.source).dispatcher.eventService;
                Checks.checkNotNull(eventService2);
                Activity activity = (Activity) this.payload;
                eventService2.onActivityResumed(new ValueWrapper<>(activity), this.id);
        }
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                ((ResultFuture) payload).set(null);
                break;
            default:
                break;
        }
    }
}
