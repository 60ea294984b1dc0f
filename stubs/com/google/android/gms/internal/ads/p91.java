// Stand-in for an ad-SDK internal known only by its obfuscated name: a callback told about a failure.
package com.google.android.gms.internal.ads;

/**
 * A callback told about a failure.
 */
public interface p91 {
    void u(Throwable error);
}
