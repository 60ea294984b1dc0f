package app.analytics;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One queued call to the service. A call that fails is cancelled, and, unless the task was built
 * not to, its failure is reported to the service as a new task.
 */
public abstract class ServiceTask implements Runnable {
    /**
     * Shared by all tasks, so ids are unique in the process and start at 1.
     */
    private static final AtomicLong lastId = new AtomicLong();
    public final ServiceConnector dispatcher;
    public final boolean reportErrors;
    public final long id;
    public final long timestamp;

    public ServiceTask(ServiceConnector dispatcher, boolean reportErrors) {
        this.dispatcher = dispatcher;
        this.reportErrors = reportErrors;
        this.id = lastId.incrementAndGet();
        // Wall-clock time at creation, not at execution, so a queued call keeps the time it was
        // made.
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void execute() throws RemoteException;

    /**
     * Called when execute failed; tasks holding a future complete it here.
     */
    public void onCancel() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // Only Exception reaches here; an Error from execute still ends the run.
            onCancel();
            // ReportErrorTask is built with false, so a failed report is not reported again.
            if (this.reportErrors) {
                this.dispatcher.submit(new ReportErrorTask(this.dispatcher, e));
            }
        }
    }
}
