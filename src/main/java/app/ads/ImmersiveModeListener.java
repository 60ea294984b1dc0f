/*
 * Declares one callback reporting an immersive-mode update with a boolean.
 */
package app.ads;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean initialStickyEnabled);
}
