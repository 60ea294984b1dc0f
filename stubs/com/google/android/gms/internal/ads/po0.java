// Stand-in for an ad-SDK internal known only by its obfuscated name: a native ad loader.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives back the ad stored under a name, with the tracker of its views.
 */
public final class po0 {
    public final to0 k = new to0();
    public final Map<String, ij1> loaded = new HashMap<>();

    /** Returns the ad stored under the name, or null; the stand-in does not use the flag. */
    public ij1 z(String name, boolean flag) {
        return this.loaded.get(name);
    }
}
