/*
 * Robolectric tests of MultiTaskAdapter, each building an adapter through a different constructor
 * and checking what one call leaves on plain test objects: a registry's handle set, a listener's
 * fields, a loader's pending future, a gg1 adapter and a reporter's error. Two tests write to the
 * process-wide ClientSettings.INSTANCE flags, and one also writes to AdServices.INSTANCE. Each of
 * those tests sets the values it needs before the call that reads them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import adclient.ClientSettings;
import adservices.AdServices;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.i11;
import com.google.android.gms.internal.ads.ij1;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.mn0;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh2;
import com.google.android.gms.internal.ads.ri0;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.x70;
import com.google.android.gms.internal.ads.zd0;
import com.google.android.gms.internal.ads.zh2;
import com.google.android.gms.internal.ads.zq;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registry.TaskRegistry;
import tasks.CompletedTask;
import tasks.TaskHandle;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskAdapterTest {
    /**
     * Only the show test uses this application context, as the one passed to i and compared
     * against shownWith.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void completionRemovesTheFinishedHandle() {
        TaskRegistry registry = new TaskRegistry();
        TaskHandle done = new TaskHandle();
        TaskHandle running = new TaskHandle();
        // Both handles are in the set beforehand, and the check compares sets, so order does not
        // matter: only the handle given to the constructor goes and the other one stays.
        registry.handles.addAll(Set.of(done, running));
        new MultiTaskAdapter(registry, done).onCompleted(new CompletedTask());
        assertEquals(Set.of(running), registry.handles);
    }

    @Test
    public void eventsGoToTheListenerWithTheSourceEvents() {
        zh2 source = new zh2();
        zd0 target = new zd0();
        k4_2 state = new k4_2();
        qh2 listener = new qh2();
        // Every check uses assertSame, so the listener ends up with the very objects passed in,
        // not copies: target from the constructor, state from the call, and the events from
        // source.k.
        new MultiTaskAdapter(source, 2, target).c(listener, state);
        assertSame(target, listener.target);
        assertSame(state, listener.batch.state);
        assertSame(source.k, listener.batch.events);
    }

    @Test
    public void dispatchByType() {
        pl0 strings = new pl0();
        // The middle argument 3 picks the pl0 case; both strings are joined so that one assertion
        // checks "a" landed in first and "b" in second.
        new MultiTaskAdapter("a", 3, "b").e(strings);
        assertEquals("a" + "b", strings.first + strings.second);
        x70 event = new x70();
        qh2 listener = new qh2();
        // The same event and listener are used twice, and only the middle argument changes: with 2
        // listener.event stays null, and with 9 it becomes the event.
        new MultiTaskAdapter(null, 2, event).e(listener);
        assertNull(listener.event);
        new MultiTaskAdapter(null, 9, event).e(listener);
        assertSame(event, listener.event);
        u70 view = new u70();
        zq handler = new zq();
        // The two-argument (String, zq) constructor, whose values are expected to reach the u70 as
        // its name and handler.
        new MultiTaskAdapter("name", handler).g(view);
        assertEquals("name", view.name);
        assertSame(handler, view.handler);
    }

    @Test
    public void nativeViewCompletesOrCancelsThePendingAd() throws Exception {
        po0 loader = new po0();
        u70 view = new u70();
        // loader.k.n has not been set yet, so this first call is expected only to record the view
        // on loader.k.
        new MultiTaskAdapter(loader).g(view);
        assertSame(view, loader.k.view);
        // A fresh j40 is pending and loader.loaded is still empty, so the call is expected to
        // cancel it.
        loader.k.n = new j40();
        new MultiTaskAdapter(loader).g(view);
        assertTrue(loader.k.n.isCancelled());
        ij1 ad = new ij1();
        // With an ad now stored in loader.loaded, the next fresh j40 is expected to complete with
        // that same ad instead of being cancelled.
        loader.loaded.put("Google", ad);
        loader.k.n = new j40();
        new MultiTaskAdapter(loader).g(view);
        assertSame(ad, loader.k.n.get());
    }

    @Test
    public void showUsesContextFromTheFlagsVersion() throws Exception {
        // The flag cl.x0 is 5 for both calls below, and only the v21 argument changes: with v21(4)
        // shownWith stays null, and with v21(5) it is this.context.
        ClientSettings.INSTANCE.flags.values.put(cl.x0, 5);
        gg1 adapter = new gg1(new gg1.Adapter());
        new MultiTaskAdapter(new v21(4), 2, new i11(adapter)).i(true, this.context, new ri0());
        assertTrue(adapter.immersive);
        // shown counts show calls, so 1 here means the first call showed once; the immersive flag
        // came from the true argument.
        assertEquals(1, adapter.a.shown);
        assertNull(adapter.a.shownWith);
        new MultiTaskAdapter(new v21(5), 2, new i11(adapter)).i(false, this.context, new ri0());
        assertSame(this.context, adapter.a.shownWith);
        IllegalStateException error = new IllegalStateException();
        // This gg1.Adapter throws the given exception from P, so the expected mn0 carries it as
        // its cause (checked with assertSame).
        gg1 failing = new gg1(new gg1.Adapter() {
            @Override
            public void P() {
                throw error;
            }
        });
        MultiTaskAdapter show = new MultiTaskAdapter(new v21(4), 2, new i11(failing));
        assertSame(error, assertThrows(mn0.class, () -> show.i(true, this.context, new ri0())).getCause());
    }

    @Test
    public void failureReportedOnlyByNativeTypeWithFlagOn() {
        AdServices.Reporter reporter = AdServices.INSTANCE.g;
        // The reporter is shared through AdServices.INSTANCE, so its error is cleared before the
        // calls whose effect is checked.
        reporter.error = null;
        Throwable error = new RuntimeException();
        ClientSettings.INSTANCE.flags.values.put(cl.x4, false);
        // The flag is off, so a po0 adapter reports nothing here.
        new MultiTaskAdapter(new po0()).u(error);
        ClientSettings.INSTANCE.flags.values.put(cl.x4, true);
        // The flag is on, but the adapter is built from (String, zq), so it reports nothing
        // either; the null check covers both calls.
        new MultiTaskAdapter("name", new zq()).u(error);
        assertNull(reporter.error);
        // Only this third call, with the flag on and a po0 adapter, is expected to pass the
        // throwable and the fixed message to the reporter.
        new MultiTaskAdapter(new po0()).u(error);
        assertSame(error, reporter.error);
        assertEquals("omid native display exp", reporter.message);
    }
}
