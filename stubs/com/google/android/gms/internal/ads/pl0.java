// Stand-in for an ad-SDK internal known only by its obfuscated name: a listener told two strings.
package com.google.android.gms.internal.ads;

/**
 * Records the two strings it was told last.
 */
public final class pl0 {
    public String first;
    public String second;

    public void j(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
