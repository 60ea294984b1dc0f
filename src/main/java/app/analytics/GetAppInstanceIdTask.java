/*
 * Queues a request for the app instance id, which the event service delivers into the caller's
 * ResultFuture; cancelling the task completes that future with null instead.
 */
package app.analytics;

import android.os.RemoteException;
import common.Checks;

public final class GetAppInstanceIdTask extends ServiceTask {
    public final ServiceConnector connector;
    public final ResultFuture future;

    public GetAppInstanceIdTask(ServiceConnector connector, ResultFuture future) {
        super(connector, true);
        this.connector = connector;
        this.future = future;
    }

    @Override // app.analytics.ServiceTask
    public final void execute() throws RemoteException {
        EventService eventService = this.connector.eventService;
        Checks.checkNotNull(eventService);
        // The future is handed over as it is; this task does not set it on success.
        eventService.getAppInstanceId(this.future);
    }

    @Override // app.analytics.ServiceTask
    public final void onCancel() {
        this.future.set(null);
    }
}
