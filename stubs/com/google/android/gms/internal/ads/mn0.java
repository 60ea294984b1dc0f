// Stand-in for an ad-SDK internal known only by its obfuscated name: the exception of a failed show.
package com.google.android.gms.internal.ads;

/**
 * The exception of a failed show, with the failure as its cause.
 */
public final class mn0 extends Exception {
    public mn0(Throwable cause) {
        super(cause);
    }
}
