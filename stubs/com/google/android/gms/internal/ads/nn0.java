// Stand-in for an ad-SDK internal known only by its obfuscated name: a callback handed an ad view.
package com.google.android.gms.internal.ads;

/**
 * A callback handed an ad view.
 */
public interface nn0 {
    void g(Object obj);
}
