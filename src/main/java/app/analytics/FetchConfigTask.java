/*
 * Queues a lookup on the event service for the given name and origin, with the answer delivered
 * through the caller's ResultFuture.
 */
package app.analytics;

import android.os.RemoteException;
import common.Checks;

public final class FetchConfigTask extends ServiceTask {
    public final ServiceConnector connector;
    public final String name;
    public final String origin;
    public final ResultFuture future;

    public FetchConfigTask(ServiceConnector connector, String name, String origin, ResultFuture future) {
        super(connector, true);
        this.connector = connector;
        this.name = name;
        this.origin = origin;
        this.future = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.fetchConfig(this.name, this.origin, this.future);
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        // On cancel the future is completed with null, so whoever holds it gets an empty result
        // rather than none.
        this.future.set(null);
    }
}
