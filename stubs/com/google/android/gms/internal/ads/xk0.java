// Stand-in for an ad-SDK internal known only by its obfuscated name: a callback told about an object.
package com.google.android.gms.internal.ads;

/**
 * A callback told about an object.
 */
public interface xk0 {
    void e(Object obj);
}
