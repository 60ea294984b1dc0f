// Stand-in for an ad-SDK internal known only by its obfuscated name: an ad's configuration.
package com.google.android.gms.internal.ads;

/**
 * Holds the adapter version, in c.i.
 */
public final class v21 {
    public final Version c;

    public v21(int version) {
        this.c = new Version(version);
    }

    /**
     * The adapter version.
     */
    public static final class Version {
        public final int i;

        Version(int i) {
            this.i = i;
        }
    }
}
