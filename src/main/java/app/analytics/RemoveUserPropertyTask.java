/*
 * Queues removal of one user property, identified by name, on the event service, tagged with the
 * timestamp inherited from ServiceTask; no result is returned and no cancel handling is defined
 * here.
 */
package app.analytics;

import android.os.RemoteException;
import common.Checks;

public final class RemoveUserPropertyTask extends ServiceTask {
    public final ServiceConnector connector;
    public final String name;

    public RemoveUserPropertyTask(ServiceConnector connector, String name) {
        super(connector, true);
        this.connector = connector;
        this.name = name;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.removeUserProperty(this.name, this.timestamp);
    }
}
