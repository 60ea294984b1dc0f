// Stand-in for an ad-SDK internal known only by its obfuscated name: an ad event listener.
package com.google.android.gms.internal.ads;

import events.EventBatch;

/**
 * Records what it was told last.
 */
public final class qh2 {
    public zd0 target;
    public EventBatch batch;
    public x70 event;

    public void l(zd0 target, EventBatch batch) {
        this.target = target;
        this.batch = batch;
    }

    public void a(x70 event) {
        this.event = event;
    }
}
