// Stand-in for an ad-SDK internal known only by its obfuscated name: the exception of a failed adapter call.
package com.google.android.gms.internal.ads;

/**
 * The exception of a failed adapter call, with the failure as its cause.
 */
public final class yf1 extends Exception {
    public yf1(Throwable cause) {
        super(cause);
    }
}
