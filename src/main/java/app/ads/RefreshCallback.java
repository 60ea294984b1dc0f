package app.ads;

/**
 * Notified when content should refresh.
 */
public interface RefreshCallback {

    void onRefresh();

}
