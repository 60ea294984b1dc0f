/*
 * Tests ServiceConnector's task queue against the MeasurementService it connects to. Submitted
 * tasks reach the service in submit order, query tasks answer through a ResultFuture, and activity
 * lifecycle callbacks and saved state reach the service. With no service set, a query is cancelled
 * and the failure reaches the service once after it is set again. Waiting for a query's answer is
 * used as a barrier: by then the tasks submitted before it have run.
 */
package app.analytics;

import static java.util.Arrays.asList;
import static measurement.MeasurementService.RESULT;
import static measurement.MeasurementService.SCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Function;
import measurement.MeasurementService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectorTest {
    /**
     * A new connector is built for each test, so the queue and service state of one test do not
     * reach the next.
     */
    private ServiceConnector connector;
    private MeasurementService service;

    @Before
    public void connect() {
        connector = new ServiceConnector(RuntimeEnvironment.getApplication());
        // The cast lets the tests read what the service recorded: events, lifecycle, errors, ids.
        service = (MeasurementService) connector.eventService;
    }

    /** Submits a query and waits for its answer; every task before it has run by then. */
    private Bundle answer(Function<ResultFuture, ServiceTask> query) {
        ResultFuture future = new ResultFuture();
        connector.submit(query.apply(future));
        // Waits with a timeout of 5000; on timeout the return value is whatever ResultFuture.get
        // gives then.
        return future.get(5000);
    }

    @Test
    public void loggedEventsReachTheServiceInOrderWithDefaultParams() {
        Bundle defaults = new Bundle();
        defaults.putString("app", "frame");
        Bundle params = new Bundle();
        params.putInt("photos", 2);
        // The defaults are submitted before the events, and the share event ends up with both its
        // own photos entry and the default app entry.
        connector.submit(new SetDefaultParamsTask(connector, defaults));
        connector.submit(new LogEventTask(connector, "share", "app", params));
        // A null params bundle is accepted; the event still appears second in the fetched list.
        connector.submit(new LogEventTask(connector, "save", "auto", null));
        List<ParcelableEvent> events = answer(f -> new FetchEventsTask(connector, new Bundle(), f)).getParcelableArrayList(RESULT);
        assertEquals(2, events.size());
        ParcelableEvent share = events.get(0);
        assertEquals("share", share.name);
        assertEquals("app", share.origin);
        assertEquals(2, share.params.getInt("photos"));
        assertEquals("frame", share.params.getString("app"));
        assertEquals("save", events.get(1).name);
    }

    @Test
    public void activityLifecycleReachesTheServiceAndSavedStateComesBack() {
        // setup() runs create, start and resume before any query, so these reach the service
        // first.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Before any ScreenViewTask, this query answers "Activity".
        assertEquals("Activity", answer(f -> new ActivityPausedTask(connector, f)).getString(RESULT));
        connector.submit(new ScreenViewTask(connector, controller.get(), "Card", "CardScreen"));
        controller.pause().stop();
        // This query's answer is awaited only so the pause and stop callbacks have reached the
        // service before going on.
        answer(f -> new GetAppInstanceIdTask(connector, f));
        Bundle outState = new Bundle();
        controller.saveInstanceState(outState).destroy();
        // Same barrier, this time for the callbacks from the saved state and destroy.
        answer(f -> new GetAppInstanceIdTask(connector, f));
        assertEquals(asList("created", "started", "resumed", "paused", "stopped", "destroyed"), service.lifecycle);
        // The state saved through the connector holds, under SCREEN, the name given to the earlier
        // ScreenViewTask.
        assertEquals("Card", outState.getBundle(SCREEN).getString("name"));
    }

    @Test
    public void queriesAnswerThroughTheirFutures() {
        Bundle config = new Bundle();
        config.putString("frame", "balloons");
        // These three tasks are queued without waiting; the first answer below also shows that
        // they have run.
        connector.submit(new SendBundleTask(connector, config));
        connector.submit(new LogEventTask(connector, "open", "app", null));
        connector.submit(new ScreenViewTask(connector, Robolectric.buildActivity(Activity.class).get(), "Home", "HomeScreen"));
        String instanceId = answer(f -> new GetAppInstanceIdTask(connector, f)).getString(RESULT);
        assertNotNull(instanceId);
        // A second query returns the same instance id, so it does not change between queries.
        assertEquals(instanceId, answer(f -> new GetAppInstanceIdTask(connector, f)).getString(RESULT));
        // Each query below is checked by the value it returns, not by its class name: gmpAppId,
        // sessionId, then the screen name and screen class from the ScreenViewTask.
        assertEquals(service.gmpAppId, answer(f -> new ActivityDestroyedTask(connector, f)).getString(RESULT));
        assertEquals(service.sessionId, answer(f -> new ActivityStoppedTask(connector, f)).getString(RESULT));
        assertEquals("Home", answer(f -> new ActivityResumedTask(connector, f)).getString(RESULT));
        assertEquals("HomeScreen", answer(f -> new ActivityPausedTask(connector, f)).getString(RESULT));
        List<Bundle> configs = answer(f -> new FetchConfigTask(connector, "frame", "app", f)).getParcelableArrayList(RESULT);
        assertEquals("balloons", configs.get(0).getString("frame"));
        List<ParcelableEvent> events = answer(f -> new FetchEventsTask(connector, new Bundle(), f)).getParcelableArrayList(RESULT);
        assertEquals("open", events.get(0).name);
        // The result bundle of a SetUserPropertyTask holds the user properties, so the property
        // just set reads as true.
        assertTrue(answer(f -> new SetUserPropertyTask(connector, "pro", "app", true, f)).getBundle(RESULT).getBoolean("pro"));
        connector.submit(new RemoveUserPropertyTask(connector, "pro"));
        // The removal was queued before this set, so "pro" is gone from the bundle it returns.
        assertFalse(answer(f -> new SetUserPropertyTask(connector, "kid", "app", true, f)).getBundle(RESULT).containsKey("pro"));
        // A removal reaches the service with its task's time.
        long[] time = new long[1];
        // The proxy stands in for every EventService call and stores each call's second argument,
        // cast to Long, in time[0].
        connector.eventService = (EventService) Proxy.newProxyInstance(EventService.class.getClassLoader(), new Class<?>[]{EventService.class}, (proxy, method, args) -> time[0] = (Long) args[1]);
        RemoveUserPropertyTask removal = new RemoveUserPropertyTask(connector, "kid");
        // run() is called directly rather than submitted, so the call reaches the proxy at once,
        // on this thread.
        removal.run();
        assertEquals(removal.timestamp, time[0]);
    }

    @Test
    public void withNoServiceATaskIsCancelledAndItsFailureReportedOnce() {
        ResultFuture gate = new ResultFuture();
        ResultFuture cancelled = new ResultFuture();
        ResultFuture reconnected = new ResultFuture();
        // No service is set, so the queued query below cannot reach one.
        connector.eventService = null;
        // Holds the queue until all tasks below are in it, so the failure's report runs after the reconnection.
        connector.submit(new ServiceTask(connector, false) {
            @Override
            public void execute() {
                gate.get(5000);
            }
        });
        // This query runs while the service is still null; it is expected to end cancelled, with a
        // null answer.
        connector.submit(new GetAppInstanceIdTask(connector, cancelled));
        connector.submit(new ReportErrorTask(connector, "lost"));
        connector.submit(new ServiceTask(connector, false) {
            @Override
            public void execute() {
                // The service is set again from inside the queue, and the new query is submitted
                // behind the tasks still waiting.
                connector.eventService = service;
                connector.submit(new GetAppInstanceIdTask(connector, reconnected));
            }
        });
        gate.set(null);
        // Once the reconnected query has answered, the tasks queued before it have run.
        assertNotNull(reconnected.get(5000));
        // A count of 0 shows that the cancelled future completed; get(0) then returns null without
        // waiting.
        assertEquals(0, cancelled.done.getCount());
        assertNull(cancelled.get(0));
        // Exactly one error reaches the service, and it is a NullPointerException.
        assertEquals(1, service.errors.size());
        assertTrue(service.errors.get(0) instanceof NullPointerException);
    }
}
