/*
 * Declares three no-argument lifecycle callbacks: pause, resume and destroy.
 */
package app.ads;

@Deprecated
public interface ActivityLifecycleListener {
    // Lifecycle
    void onPause();
    void onResume();
    void onDestroy();
}
