// Stand-in for a library callback base known here only by its obfuscated name: the ad load callbacks and the font callbacks extend it.
package androidx.activity.result;

import android.graphics.Typeface;

import adsdk.AdLoadError;

/**
 * The callback base: each subclass overrides the calls it takes; the others do nothing.
 */
public abstract class c_2 {

    /** An ad loaded. */
    public void c(Object ad) {
    }

    /** An ad failed to load. */
    public void b(AdLoadError error) {
    }

    /** A font could not be retrieved, for the given reason. */
    public void f(int reason) {
    }

    /** A font was retrieved, synchronously or not. */
    public void g(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
