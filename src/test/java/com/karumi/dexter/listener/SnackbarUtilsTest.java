/*
 * Robolectric tests for SnackbarUtils.show pass it a view, a message, a duration, optional action
 * text and listener, and an optional callback. setUp makes a LinearLayout holding the anchor view
 * the activity's content, so a bar added to android.R.id.content raises its child count from 1 to
 * 2. The shared callback logs shown and dismissed events by message text, which lets the tests
 * check both order and dismiss reasons. Showing and hiding run as posted work, so the tests step
 * the main looper with idle. Together they cover timing, the action button, queuing and the choice
 * of parent.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    /**
     * Entries read "shown <text>" or "dismissed <text> <event>", where event is the library's
     * dismiss-event constant.
     */
    private final List<String> events = new ArrayList<>();
    private final BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onShown(Snackbar bar) {
            events.add("shown " + message(bar));
        }

        @Override
        public void onDismissed(Snackbar bar, int event) {
            events.add("dismissed " + message(bar) + " " + event);
        }
    };
    private LinearLayout column;
    private View view;
    private FrameLayout content;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        column = new LinearLayout(activity);
        view = new View(activity);
        column.addView(view);
        activity.setContentView(column);
        content = activity.findViewById(android.R.id.content);
    }

    private static String message(Snackbar bar) {
        // Reads the text shown in the bar's message view, so each logged event names the bar it
        // came from.
        return ((SnackbarContentLayout) bar.i.getChildAt(0)).getMessageView().getText().toString();
    }

    private static void idle(long millis) {
        // idleFor advances the looper's clock as well as running due tasks, so durations elapse
        // without real waiting. A value of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsUnderTheContentFrameAndLeavesAfterItsDuration() {
        SnackbarUtils.show(view, "Saved", Snackbar.LENGTH_SHORT, null, null, callback);
        // Idle 0 runs the posted show, after which the content frame holds the column plus the
        // bar.
        idle(0);
        assertEquals(2, content.getChildCount());
        assertEquals(List.of("shown Saved"), events);
        // LENGTH_SHORT outlasts 1000 ms but ends within a further 5000 ms. Event 2 is
        // BaseCallback.DISMISS_EVENT_TIMEOUT.
        idle(1000);
        assertEquals(2, content.getChildCount());
        idle(5000);
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("shown Saved", "dismissed Saved 2"), events);
    }

    @Test
    public void actionRunsTheListenerAndDismissesAndEmptyTextHidesIt() {
        List<View> clicks = new ArrayList<>();
        SnackbarUtils.show(view, "Deleted", Snackbar.LENGTH_INDEFINITE, "Undo", clicks::add, callback);
        idle(0);
        Button action = content.findViewById(R.id.snackbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Undo", action.getText().toString());
        // Clicking the action passes the button to the listener and dismisses with event 1,
        // DISMISS_EVENT_ACTION, even though the bar is indefinite.
        action.performClick();
        idle(0);
        assertEquals(List.of(action), clicks);
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("shown Deleted", "dismissed Deleted 1"), events);

        // Empty action text counts as no action, so the button stays hidden with no listener. A
        // null callback is also accepted.
        SnackbarUtils.show(view, "Plain", Snackbar.LENGTH_SHORT, "", clicks::add, null);
        idle(0);
        action = content.findViewById(R.id.snackbar_action);
        assertEquals(View.GONE, action.getVisibility());
        assertFalse(action.hasOnClickListeners());
    }

    @Test
    public void aSecondSnackbarWaitsUntilTheFirstIsDismissed() {
        SnackbarUtils.show(view, "One", Snackbar.LENGTH_LONG, null, null, callback);
        idle(0);
        SnackbarUtils.show(view, "Two", Snackbar.LENGTH_LONG, null, null, callback);
        // The second bar waits until the looper runs. Then the first is dismissed with event 4,
        // DISMISS_EVENT_CONSECUTIVE, before the second shows, leaving one bar beside the column.
        assertEquals(List.of("shown One"), events);
        idle(0);
        assertEquals(List.of("shown One", "dismissed One 4", "shown Two"), events);
        assertEquals(2, content.getChildCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aViewWithNoFrameAboveItThrows() {
        // A view with no parent has no frame to host the bar, and the test expects this to raise
        // IllegalArgumentException.
        SnackbarUtils.show(new View(view.getContext()), "None", Snackbar.LENGTH_SHORT, null, null, null);
    }

    @Test
    public void picksTheNearestCoordinatorElseTheContentFrameElseTheLastFrameSeen() {
        CoordinatorLayout coordinator = new CoordinatorLayout(view.getContext());
        View inCoordinator = new View(view.getContext());
        coordinator.addView(inCoordinator);
        FrameLayout frame = new FrameLayout(view.getContext());
        View inFrame = new View(view.getContext());
        frame.addView(inFrame);
        column.addView(coordinator);
        column.addView(frame);
        FrameLayout detached = new FrameLayout(view.getContext());
        View inDetached = new View(view.getContext());
        detached.addView(inDetached);

        // A CoordinatorLayout ancestor is taken at once, so bar A joins the coordinator.
        SnackbarUtils.show(inCoordinator, "A", Snackbar.LENGTH_SHORT, null, null, null);
        idle(0);
        assertEquals(2, coordinator.getChildCount());
        // For inFrame the plain frame is only a fallback, and the search continues up to
        // android.R.id.content, which takes bar B. Showing B also dismisses A out of the
        // coordinator.
        SnackbarUtils.show(inFrame, "B", Snackbar.LENGTH_SHORT, null, null, null);
        idle(0);
        assertEquals(1, coordinator.getChildCount());
        assertEquals(1, frame.getChildCount());
        assertEquals(2, content.getChildCount());
        // The detached frame has no content frame above it, so the last frame seen on the way up
        // hosts bar C.
        SnackbarUtils.show(inDetached, "C", Snackbar.LENGTH_SHORT, null, null, null);
        idle(0);
        assertEquals(2, detached.getChildCount());
    }
}
