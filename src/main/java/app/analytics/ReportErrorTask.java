/*
 * Queues a report of a fixed data-loss message, plus one caller-supplied object, to the event
 * service.
 */
package app.analytics;

import android.os.RemoteException;
import common.Checks;
import wrapper.ValueWrapper;

public final class ReportErrorTask extends ServiceTask {

    public final ServiceConnector connector;
    public final String message;
    public final Object data;

    public ReportErrorTask(ServiceConnector connector, Object data) {
        // Of these tasks, this is the only one built with false as the second argument to
        // ServiceTask.
        super(connector, false);
        this.connector = connector;
        this.message = "Error with data collection. Data lost.";
        this.data = data;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        // The two trailing wrappers hold null, leaving those slots empty.
        eventService.reportError(this.message, new ValueWrapper<>(data), new ValueWrapper<>(null), new ValueWrapper<>(null));
    }
}
