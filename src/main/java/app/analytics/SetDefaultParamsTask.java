/*
 * Queues a Bundle to be set as default event parameters on the event service, along with the
 * inherited timestamp; the task returns nothing and defines no cancel handling.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import common.Checks;

public final class SetDefaultParamsTask extends ServiceTask {

    public final ServiceConnector connector;
    public final Bundle bundle;

    public SetDefaultParamsTask(ServiceConnector connector, Bundle bundle) {
        super(connector, true);
        this.connector = connector;
        this.bundle = bundle;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.setDefaultEventParameters(this.bundle, this.timestamp);
    }
}
