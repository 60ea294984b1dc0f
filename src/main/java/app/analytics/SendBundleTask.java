/*
 * Queues one Bundle for the event service's sendBundle call, stamped with the timestamp inherited
 * from ServiceTask; nothing comes back to the caller and no cancel handling is defined here.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import common.Checks;

public final class SendBundleTask extends ServiceTask {

    public final ServiceConnector connector;
    public final Bundle bundle;

    public SendBundleTask(ServiceConnector connector, Bundle bundle) {
        super(connector, true);
        this.connector = connector;
        this.bundle = bundle;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.sendBundle(this.bundle, this.timestamp);
    }
}
