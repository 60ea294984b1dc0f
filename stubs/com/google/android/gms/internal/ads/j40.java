// Stand-in for an ad-SDK internal known only by its obfuscated name: a pending ad's future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/**
 * A future that a completes; cancel cancels it.
 */
public final class j40 extends CompletableFuture<Object> {
    public boolean a(Object value) {
        return complete(value);
    }
}
