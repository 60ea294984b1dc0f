/*
 * Declares the calls the analytics tasks make on the measurement service. Each may throw
 * RemoteException, which ServiceTask.run catches when the call comes from a task's execute. Calls
 * that return something take a ResultFuture and answer by setting it, and the caller reads the
 * reply with ResultFuture.get. Activities travel wrapped in ValueWrapper, and the lifecycle calls
 * carry the queuing task's id.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import wrapper.ValueWrapper;

/**
 * The calls that the tasks make on the measurement service. Queries answer through their future.
 */
public interface EventService {
    void logEvent(Bundle params, String name, String origin) throws RemoteException;

    void setDefaultEventParameters(Bundle params, long timestamp) throws RemoteException;

    void setUserId(String userId, long id) throws RemoteException;

    void setUserProperty(String name, String origin, boolean enabled, ResultFuture future) throws RemoteException;

    void removeUserProperty(String name, long timestamp) throws RemoteException;

    void setCurrentScreen(ValueWrapper<?> activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    void sendBundle(Bundle bundle, long timestamp) throws RemoteException;

    void reportError(String message, ValueWrapper<?> data, ValueWrapper<?> second, ValueWrapper<?> third) throws RemoteException;

    /**
     * These queries have no input and answer only through the future, so a caller waits on it with
     * a time limit and must handle null.
     */
    void getAppInstanceId(ResultFuture future) throws RemoteException;

    void getGmpAppId(ResultFuture future) throws RemoteException;

    void getSessionId(ResultFuture future) throws RemoteException;

    void getCurrentScreenName(ResultFuture future) throws RemoteException;

    void getCurrentScreenClass(ResultFuture future) throws RemoteException;

    void fetchConfig(String name, String origin, ResultFuture future) throws RemoteException;

    void fetchEvents(Bundle bundle, ResultFuture future, long timestamp) throws RemoteException;

    void onActivityCreated(ValueWrapper<?> activity, Bundle savedInstanceState, long id) throws RemoteException;

    void onActivityStarted(ValueWrapper<?> activity, long id) throws RemoteException;

    void onActivityResumed(ValueWrapper<?> activity, long id) throws RemoteException;

    void onActivityPaused(ValueWrapper<?> activity, long id) throws RemoteException;

    void onActivityStopped(ValueWrapper<?> activity, long id) throws RemoteException;

    void onActivityDestroyed(ValueWrapper<?> activity, long id) throws RemoteException;

    /**
     * This is the only lifecycle call that answers. The state arrives as a Bundle set on the
     * future, and ActivitySaveInstanceStateTask sets null when the call fails.
     */
    void onActivitySaveInstanceState(ValueWrapper<?> activity, ResultFuture future, long id) throws RemoteException;
}
