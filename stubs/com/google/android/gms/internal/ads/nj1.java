// Stand-in for a string helper of the Google Mobile Ads SDK's internals (known here by its obfuscated name).
package com.google.android.gms.internal.ads;

/**
 * Joins strings on a builder.
 */
public final class nj1 {

    private nj1() {
    }

    /** Appends first and then second to the builder and returns all of its text. */
    public static String d(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
