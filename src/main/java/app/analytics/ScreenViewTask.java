/*
 * Queues a screen change on the event service: the Activity, wrapped in a ValueWrapper, is sent
 * with a screen name, a screen class and the inherited timestamp.
 */
package app.analytics;

import android.app.Activity;
import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

public final class ScreenViewTask extends ServiceTask {

    public final ServiceConnector connector;
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public ScreenViewTask(ServiceConnector connector, Activity activity, String screenName, String screenClass) {
        super(connector, true);
        this.connector = connector;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        // The Activity is wrapped only when the task runs, not when it is built.
        eventService.setCurrentScreen(new ValueWrapper<>(activity), this.screenName, this.screenClass, this.timestamp);
    }
}
