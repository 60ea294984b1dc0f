// Stand-in for an ad-SDK internal known only by its obfuscated name: the source of a batch of events.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/**
 * Holds its events by id.
 */
public final class zh2 {
    public final SparseArray<Object> k = new SparseArray<>();
}
