/*
 * Queues one event, given by name, origin and a parameter Bundle, for logging on the event
 * service; nothing is returned to the caller.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import common.Checks;

public final class LogEventTask extends ServiceTask {
    public final ServiceConnector connector;
    public final String name;
    public final String origin;
    public final Bundle params;

    public LogEventTask(ServiceConnector connector, String name, String origin, Bundle params) {
        super(connector, true);
        this.connector = connector;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        // The Bundle goes first here, ahead of name and origin, which is the service method's
        // argument order.
        eventService.logEvent(this.params, this.name, this.origin);
    }
}
