/*
 * Packs many callback roles into one class: a type code plus two untyped values, first and second.
 * Each constructor fixes the type and what the two values hold, and each callback method casts
 * them to the types it expects. e, g and u branch on type, while c, i and onCompleted always use
 * the same casts. A caller that pairs a type with the wrong kind of values gets a
 * ClassCastException only when the matching callback runs.
 */
package app.ads;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.fa1;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.i11;
import com.google.android.gms.internal.ads.ij1;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.mn0;
import com.google.android.gms.internal.ads.nn0;
import com.google.android.gms.internal.ads.nu1;
import com.google.android.gms.internal.ads.p91;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh2;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.ri0;
import com.google.android.gms.internal.ads.to0;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.ads.x70;
import com.google.android.gms.internal.ads.xk0;
import com.google.android.gms.internal.ads.yf1;
import com.google.android.gms.internal.ads.zd0;
import com.google.android.gms.internal.ads.zh2;
import com.google.android.gms.internal.ads.zq;

import java.util.UUID;

/**
 * Callback whose behaviour depends on the type it was created with; the two values are
 * interpreted per type.
 */
public final class MultiTaskAdapter implements tasks.CompletionListener, xk0, nu1, nn0, fa1, p91 {
    /**
     * Chooses the branch taken in e, g and u; the other methods ignore it.
     */
    public final int type;
    public final Object second;
    public final Object first;

    @Override
    public final void c(Object obj, k4_2 state) {
        zh2 source = (zh2) this.first;
        zd0 target = (zd0) this.second;
        qh2 listener = (qh2) obj;
        SparseArray sparseArray = source.k;
        listener.l(target, new events.EventBatch(state, sparseArray));
    }

    @Override
    public final void e(Object obj) {
        // Type 3 passes both values as strings to j, type 9 passes second to a, and every other
        // type does nothing.
        switch (this.type) {
            case 3:
                ((pl0) obj).j((String) this.first, (String) this.second);
                return;
            case 9:
                ((qh2) obj).a((x70) this.second);
                return;
            default:
                return;
        }
    }

    @Override
    public final void g(Object obj) {
        // Type 4 expects the loader constructor's values. The default branch calls N0 with first
        // and second, matching what the String and zq constructor stores.
        switch (this.type) {
            case 4: {
                po0 loader = (po0) this.second;
                u70 view = (u70) obj;
                loader.k.p(view);
                to0 tracker = loader.k;
                j40 pending;
                // Snapshots n under the tracker's lock; the checks below use this snapshot, not
                // the field.
                synchronized (tracker) {
                    pending = tracker.n;
                }
                ij1 result = loader.z((String) this.first, true);
                // A non-null result completes the pending value. A null result cancels it with
                // false, and a null pending value leaves nothing to do.
                if (result != null && pending != null) {
                    pending.a(result);
                } else if (pending != null) {
                    pending.cancel(false);
                }
                return;
            }
            default:
                ((u70) obj).N0((String) this.first, (zq) this.second);
                return;
        }
    }

    @Override
    public final void onCompleted(tasks.CompletedTask task) {
        registry.TaskRegistry taskRegistry = (registry.TaskRegistry) this.second;
        tasks.TaskHandle handle = (tasks.TaskHandle) this.first;
        taskRegistry.handles.remove(handle);
    }

    @Override
    public final void i(boolean flag, Context context, ri0 request) throws mn0 {
        v21 config = (v21) this.first;
        i11 holder = (i11) this.second;
        // Any throwable from P or C2 becomes a yf1 and then an mn0 whose cause is that original
        // throwable. The threshold read from cl.x0 decides which of the two is called.
        try {
            ((gg1) holder.b).c(flag);
            if (config.c.i < ((Integer) adclient.ClientSettings.INSTANCE.flags.a(cl.x0)).intValue()) {
                gg1 adapter = (gg1) holder.b;
                try {
                    adapter.a.P();
                } catch (Throwable error) {
                    throw new yf1(error);
                }
            } else {
                gg1 adapter = (gg1) holder.b;
                try {
                    adapter.a.C2(new wrapper.ValueWrapper<>(context));
                } catch (Throwable error) {
                    throw new yf1(error);
                }
            }
        } catch (yf1 failure) {
            w30.f("Cannot show interstitial.");
            throw new mn0(failure.getCause());
        }
    }

    @Override
    public final void u(Throwable error) {
        // Only type 4 reports the error, and only while the cl.x4 setting reads true; other types
        // ignore it.
        switch (this.type) {
            case 4:
                qk flag = cl.x4;
                if (((Boolean) adclient.ClientSettings.INSTANCE.flags.a(flag)).booleanValue()) {
                    adservices.AdServices.INSTANCE.g.g("omid native display exp", error);
                }
        }
    }

    /**
     * Performs no check that the values suit the type.
     */
    public MultiTaskAdapter(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * first is set to a fixed name string, which g passes to z.
     */
    public MultiTaskAdapter(po0 loader) {
        this.type = 4;
        this.second = loader;
        this.first = "Google";
    }

    public MultiTaskAdapter(String name, zq handler) {
        this.type = 5;
        this.first = name;
        this.second = handler;
    }

    public MultiTaskAdapter(UUID uuid, byte[] data) {
        this.type = 2;
        this.first = uuid;
        this.second = data;
    }

    public MultiTaskAdapter(registry.TaskRegistry taskRegistry, tasks.TaskHandle handle) {
        this.type = 1;
        this.second = taskRegistry;
        this.first = handle;
    }
}
