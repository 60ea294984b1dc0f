// Stand-in for the Google Mobile Ads SDK's client settings: a flag store.
package adclient;

import com.google.android.gms.internal.ads.qk;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's settings; its flags answer what was set under each key.
 */
public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final Flags flags = new Flags();

    /**
     * A flag store.
     */
    public static final class Flags {
        public final Map<qk, Object> values = new HashMap<>();

        /** Returns the value set under the key, or null. */
        public Object a(qk key) {
            return this.values.get(key);
        }
    }
}
