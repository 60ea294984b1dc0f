// Stand-in for an ad-SDK internal known only by its obfuscated name: an ad setting read from JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * Holds the JSON it was made from.
 */
public final class rz {
    public final JSONObject json;

    public rz(JSONObject json) {
        this.json = json;
    }
}
