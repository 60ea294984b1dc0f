// Stand-in for Material's SnackbarManager: the one queue of the process that shows one snackbar at a time.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Shows one snackbar at a time: the current record is shown, the next waits, and the current is
 * dismissed once its duration runs out. Callers change the records while holding the lock a.
 */
public class SnackbarManager {

    /** How long a short and a long snackbar show, in milliseconds. */
    private static final long SHORT_MILLIS = 2000;
    /**
     * Material's SnackbarManager shows a short bar for 1500 and a long one for 2750 milliseconds,
     * so bars in this stub stay up longer.
     */
    private static final long LONG_MILLIS = 3500;

    private static final SnackbarManager INSTANCE = new SnackbarManager();

    /** The lock for the records. */
    public final Object a = new Object();
    /** Runs the timeouts on the main thread; each is posted with its record as the token. */
    public final Handler b = new Handler(Looper.getMainLooper());
    /** The record shown now. */
    public SnackbarRecord c;
    /** The record waiting to be shown. */
    public SnackbarRecord d;

    /** The one manager of the process. */
    public static SnackbarManager b() {
        return INSTANCE;
    }

    /** Whether the callback's snackbar is the one shown now. */
    public boolean c(Callback callback) {
        return this.c != null && callback != null && this.c.a.get() == callback;
    }

    /** Dismisses the record's snackbar for the event; false when its callback is gone. */
    public boolean a(SnackbarRecord record, int event) {
        Callback callback = record.a.get();
        if (callback == null) {
            return false;
        }
        this.b.removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    /** Schedules the record's dismissal once its duration runs out; an indefinite one stays. */
    public void f(SnackbarRecord record) {
        if (record.b == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        long millis = record.b > 0 ? record.b : record.b == BaseTransientBottomBar.LENGTH_LONG ? LONG_MILLIS : SHORT_MILLIS;
        this.b.postDelayed(() -> {
            synchronized (this.a) {
                if (this.c == record) {
                    a(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
                }
            }
        }, record, millis);
    }

    /** Dismisses the callback's snackbar for the event when it is the one shown. */
    void dismiss(Callback callback, int event) {
        synchronized (this.a) {
            if (c(callback)) {
                a(this.c, event);
            }
        }
    }

    /** The callback's snackbar is on screen: its duration starts. */
    void onShown(Callback callback) {
        synchronized (this.a) {
            if (c(callback)) {
                f(this.c);
            }
        }
    }

    /** The callback's snackbar has left the screen: the next one, if any, is shown. */
    void onHidden(Callback callback) {
        synchronized (this.a) {
            if (!c(callback)) {
                return;
            }
            this.c = this.d;
            this.d = null;
            if (this.c != null) {
                Callback next = this.c.a.get();
                if (next != null) {
                    next.a();
                } else {
                    this.c = null;
                }
            }
        }
    }

    /** What the manager asks of a snackbar. */
    public interface Callback {

        /** Shows the snackbar. */
        void a();

        /** Dismisses the snackbar for the event. */
        void b(int event);
    }

    /** A snackbar in the queue: its callback, held weakly, and its duration. */
    public static class SnackbarRecord {

        public final WeakReference<Callback> a;
        public int b;

        public SnackbarRecord(int duration, Callback callback) {
            this.a = new WeakReference<>(callback);
            this.b = duration;
        }
    }
}
