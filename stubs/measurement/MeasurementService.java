// Stand-in for the measurement service, which cannot be had here: it keeps in memory what it is told and answers every query from that.
package measurement;

import android.os.Bundle;
import android.os.Parcelable;
import app.analytics.EventService;
import app.analytics.ParcelableEvent;
import app.analytics.ResultFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import wrapper.ValueWrapper;

/**
 * An in-memory measurement service. Its calls come one at a time from the connector's thread.
 */
public final class MeasurementService implements EventService {
    /** The key of the answer in each bundle that a query gets. */
    public static final String RESULT = "result";
    /** The key of an activity's screen (name and class) in the state saved for it. */
    public static final String SCREEN = "measurement:screen";

    public final String appInstanceId = UUID.randomUUID().toString();
    public final String gmpAppId = UUID.randomUUID().toString();
    public final String sessionId = UUID.randomUUID().toString();
    public final ArrayList<ParcelableEvent> events = new ArrayList<>();
    public final Bundle defaultParams = new Bundle();
    public final Bundle userProperties = new Bundle();
    public final ArrayList<Bundle> sentBundles = new ArrayList<>();
    public final List<Object> errors = new ArrayList<>();
    public final List<String> lifecycle = new ArrayList<>();
    public final Map<Object, Bundle> screens = new HashMap<>();
    public String userId;
    public String screenName;
    public String screenClass;

    @Override
    public void logEvent(Bundle params, String name, String origin) {
        Bundle merged = new Bundle(this.defaultParams);
        if (params != null) {
            merged.putAll(params);
        }
        long now = System.currentTimeMillis();
        this.events.add(new ParcelableEvent(now, now, true, origin, name, this.appInstanceId, merged, this.sessionId));
    }

    @Override
    public void setDefaultEventParameters(Bundle params, long timestamp) {
        this.defaultParams.clear();
        if (params != null) {
            this.defaultParams.putAll(params);
        }
    }

    @Override
    public void setUserId(String userId, long id) {
        this.userId = userId;
    }

    @Override
    public void setUserProperty(String name, String origin, boolean enabled, ResultFuture future) {
        this.userProperties.putBoolean(name, enabled);
        Bundle result = new Bundle();
        result.putBundle(RESULT, new Bundle(this.userProperties));
        future.set(result);
    }

    @Override
    public void removeUserProperty(String name, long timestamp) {
        this.userProperties.remove(name);
    }

    @Override
    public void setCurrentScreen(ValueWrapper<?> activity, String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        Bundle screen = new Bundle();
        screen.putString("name", screenName);
        screen.putString("class", screenClass);
        this.screens.put(activity.value, screen);
    }

    @Override
    public void sendBundle(Bundle bundle, long timestamp) {
        this.sentBundles.add(bundle);
    }

    @Override
    public void reportError(String message, ValueWrapper<?> data, ValueWrapper<?> second, ValueWrapper<?> third) {
        this.errors.add(data.value);
    }

    @Override
    public void getAppInstanceId(ResultFuture future) {
        answer(future, this.appInstanceId);
    }

    @Override
    public void getGmpAppId(ResultFuture future) {
        answer(future, this.gmpAppId);
    }

    @Override
    public void getSessionId(ResultFuture future) {
        answer(future, this.sessionId);
    }

    @Override
    public void getCurrentScreenName(ResultFuture future) {
        answer(future, this.screenName);
    }

    @Override
    public void getCurrentScreenClass(ResultFuture future) {
        answer(future, this.screenClass);
    }

    @Override
    public void fetchConfig(String name, String origin, ResultFuture future) {
        answer(future, new ArrayList<>(this.sentBundles));
    }

    @Override
    public void fetchEvents(Bundle bundle, ResultFuture future, long timestamp) {
        answer(future, new ArrayList<>(this.events));
    }

    @Override
    public void onActivityCreated(ValueWrapper<?> activity, Bundle savedInstanceState, long id) {
        this.lifecycle.add("created");
        Bundle screen = savedInstanceState == null ? null : savedInstanceState.getBundle(SCREEN);
        if (screen != null) {
            this.screens.put(activity.value, screen);
        }
    }

    @Override
    public void onActivityStarted(ValueWrapper<?> activity, long id) {
        this.lifecycle.add("started");
    }

    @Override
    public void onActivityResumed(ValueWrapper<?> activity, long id) {
        this.lifecycle.add("resumed");
        Bundle screen = this.screens.get(activity.value);
        this.screenName = screen == null ? null : screen.getString("name");
        this.screenClass = screen == null ? activity.value.getClass().getSimpleName() : screen.getString("class");
    }

    @Override
    public void onActivityPaused(ValueWrapper<?> activity, long id) {
        this.lifecycle.add("paused");
    }

    @Override
    public void onActivityStopped(ValueWrapper<?> activity, long id) {
        this.lifecycle.add("stopped");
    }

    @Override
    public void onActivityDestroyed(ValueWrapper<?> activity, long id) {
        this.lifecycle.add("destroyed");
        this.screens.remove(activity.value);
    }

    @Override
    public void onActivitySaveInstanceState(ValueWrapper<?> activity, ResultFuture future, long id) {
        Bundle state = new Bundle();
        state.putBundle(SCREEN, this.screens.get(activity.value));
        future.set(state);
    }

    private static void answer(ResultFuture future, String value) {
        Bundle result = new Bundle();
        result.putString(RESULT, value);
        future.set(result);
    }

    private static void answer(ResultFuture future, ArrayList<? extends Parcelable> values) {
        Bundle result = new Bundle();
        result.putParcelableArrayList(RESULT, values);
        future.set(result);
    }
}
