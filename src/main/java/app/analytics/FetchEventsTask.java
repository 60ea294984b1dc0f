/*
 * Queues a request that passes a Bundle to the event service, together with the timestamp
 * inherited from ServiceTask, and receives the answer through a ResultFuture.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import common.Checks;

public final class FetchEventsTask extends ServiceTask {

    public final ServiceConnector connector;
    public final Bundle bundle;
    public final ResultFuture future;

    public FetchEventsTask(ServiceConnector connector, Bundle bundle, ResultFuture future) {
        super(connector, true);
        this.connector = connector;
        this.bundle = bundle;
        this.future = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.fetchEvents(this.bundle, this.future, this.timestamp);
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        // Cancellation completes the future with null, the same empty result the other
        // future-carrying tasks give.
        this.future.set(null);
    }
}
