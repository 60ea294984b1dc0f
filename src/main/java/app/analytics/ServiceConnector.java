package app.analytics;

import android.app.Application;
import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import measurement.MeasurementService;

/**
 * Queues calls to the measurement service and runs them one at a time, in order, on one background
 * thread, so that callers never wait for the service.
 */
public final class ServiceConnector {
    /**
     * One thread, so tasks run in submission order, and an error report from a failing task runs
     * after everything queued before it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory());
    // Null until the service is connected; every task checks it before its call.
    public volatile EventService eventService;
    public final Application application;

    public ServiceConnector(Context context) {
        // Set before the forwarder is registered, so lifecycle tasks queued from then on find a
        // service.
        this.eventService = new MeasurementService();
        this.application = (Application) context.getApplicationContext();
        // Registered on the application, so it hears every activity's lifecycle.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(this));
    }

    public final void submit(ServiceTask task) {
        this.executor.execute(task);
    }
}
