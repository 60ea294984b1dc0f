/*
 * Queues a call that passes a name, an origin and a boolean flag to the event service, which
 * answers through the caller's ResultFuture.
 */
package app.analytics;

import android.os.RemoteException;
import common.Checks;

public final class SetUserPropertyTask extends ServiceTask {
    public final ServiceConnector connector;
    public final String name;
    public final String origin;
    public final boolean enabled;
    public final ResultFuture future;

    public SetUserPropertyTask(ServiceConnector connector, String name, String origin, boolean enabled, ResultFuture future) {
        super(connector, true);
        this.connector = connector;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
        this.future = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        eventService.setUserProperty(this.name, this.origin, enabled, this.future);
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        // Cancellation completes the future with null, so the caller is not left without a result.
        this.future.set(null);
    }
}
