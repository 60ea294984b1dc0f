// Stand-in for an ad-SDK internal known only by its obfuscated name: an ad view.
package com.google.android.gms.internal.ads;

/**
 * Records the name and handler it was given last.
 */
public final class u70 {
    public String name;
    public zq handler;

    public void N0(String name, zq handler) {
        this.name = name;
        this.handler = handler;
    }
}
