// Stand-in for an ad-SDK internal known only by its obfuscated name: a factory of objects from JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * A factory of objects from JSON.
 */
public interface xt {
    Object a(JSONObject json);
}
