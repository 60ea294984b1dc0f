/*
 * Serves two unrelated calls from one task type: mode 0 sets the user id on the event service, and
 * mode 1 reports a started activity, both tagged with the task's inherited id. The constructor
 * chosen fixes the mode and what the Object fields hold. Neither mode carries a future, so no
 * cancel handling is defined here.
 */
package app.analytics;

import android.app.Activity;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

public final class ActivityStartedTask extends ServiceTask {
    // 0: set user id, 1: activity started
    public final int mode;
    public final Object source;
    public final Object payload;

    public ActivityStartedTask(ActivityLifecycleForwarder service, Activity activity) {
        super(service.dispatcher, true);
        this.mode = 1;

        this.source = service;
        this.payload = activity;
    }

    public ActivityStartedTask(ServiceConnector connector, String userId) {
        super(connector, true);
        this.mode = 0;

        this.source = connector;
        // Here payload is the user id String, cast back in execute; in mode 1 it is the Activity.
        this.payload = userId;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        switch (this.mode) {
            case 0:
                EventService eventService = ((ServiceConnector) this.source).eventService;
                Checks.checkNotNull(eventService);
                eventService.setUserId((String) this.payload, this.id);
                break;
            default:
                EventService eventService2 = ((ActivityLifecycleForwarder) this.source).dispatcher.eventService;
                Checks.checkNotNull(eventService2);
                Activity activity = (Activity) this.payload;
                eventService2.onActivityStarted(new ValueWrapper<>(activity), this.id);
        }
    }
}
