/*
 * Collects unrelated static helpers: argument and null checks, continuation interception and
 * Failure wrapping, elevation syncing for a shape renderer, animator grouping, map-capacity
 * sizing, a compare-and-set retry loop, hex encoding, and arithmetic for audio headers and packet
 * durations. The helpers share no mutable state; the public static fields are constants built once
 * when the class loads. wrapFailure and throwOnFailure work as a pair: a value is either a plain
 * result or a Failure, and throwOnFailure rethrows the throwable a Failure carries. Instances also
 * serve as callbacks through e and a.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.ba0;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.tb0;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.xk0;
import com.google.android.gms.internal.ads.xt;
import com.karumi.dexter.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.core.view.ViewCompat;

import org.json.JSONObject;

/** Static helpers used by the ad classes; instances also serve as callbacks. */
public class AdUtils implements xk0, xt {

    public AdUtils() {
    }
    public static final tb0 ZERO_POOL = new tb0(0);

    /**
     * Creates the style for the given type; types other than 1 get the default style.
     */
    public static corners.CornerStyle createForType(int type) {
        // A fresh style object is built on every call. Nothing is cached or shared between
        // callers.
        switch (type) {
            default:
                return new shape.DefaultCornerStyle();
            case 1:
                return new shape.AlternateCornerStyle();
            case 0:
                return new shape.DefaultCornerStyle();
        }
    }
    public static final AdUtils EMPTY_INSTANCE = new AdUtils();
    public static final int[] CHILD_LAYOUT_KEYLINE_ATTRS = {
            R.attr.keylines, R.attr.statusBarBackground
    };

    /**
     * Returns the intercepted form of the continuation and caches it on the continuation.
     */
    public static final coroutines.Resumable interceptContinuation(coroutines.Resumable continuation) {
        continuations.ContextResumable contextual;
        nullcheck.NullChecks.checkParameter(continuation, "<this>");
        if (continuation instanceof continuations.ContextResumable) {
            contextual = (continuations.ContextResumable) continuation;
        } else {
            contextual = null;
        }
        // A continuation that is not a ContextResumable skips this block and comes back unchanged.
        // A contextual one whose intercepted field is already set returns that cached value, and
        // the interceptor is not looked up again.
        if (contextual != null && (continuation = contextual.intercepted) == null) {
            coroutines.ExecutionContext context = contextual.context;
            nullcheck.NullChecks.checkNotNull(context);
            coroutines.ResumableInterceptor interceptor = context.get(coroutines.ResumableInterceptor.Key.INSTANCE);
            // If the context has no interceptor, or the interceptor returns null, the continuation
            // becomes its own intercepted form. Caching that still stops later lookups.
            if (interceptor == null || (continuation = interceptor.intercept(contextual)) == null) {
                continuation = contextual;
            }
            contextual.intercepted = continuation;
        }
        return continuation;
    }
    public static final tf THREE_SLOT_POOL = new tf(3);

    /**
     * Stores the summed offsets of the view's parents in the renderer's state when its overlay is enabled.
     */
    public static void syncParentOffset(View view, shape.ShapeRenderer vh) {
        boolean anchor = false;
        offsets.OffsetOverlay overlay = vh.state.overlay;
        if (overlay != null) {
            anchor = overlay.enabled;
        }
        // The parent walk runs only when the renderer has an overlay and that overlay is enabled.
        // A null overlay counts as disabled.
        if (anchor) {
            ViewParent parent = view.getParent();
            float translation = 0F;
            // Climbs until a parent that is not a View, adding each ancestor's elevation. Parents
            // with elevations 4 and 2 give an offset of 6.
            while (parent instanceof View) {
                View parentView = (View) parent;
                translation += ViewCompat.getElevation(parentView);
                parent = parent.getParent();
            }
            // Only a changed total is stored and reported, so repeated calls on an unchanged
            // hierarchy do not call onParentOffsetChanged again.
            if (vh.state.parentOffset != translation) {
                vh.state.parentOffset = translation;
                vh.onParentOffsetChanged();
            }
        }
    }

    /**
     * Creates the continuation of the block for the given completion; the receiver is not used.
     */
    public static final coroutines.Resumable startCoroutine(Object receiver, coroutines.Resumable completion, functions.TwoArgFunction block) {
        nullcheck.NullChecks.checkParameter(completion, "completion");
        // The block must be a BaseResumable; any other function type fails the cast with
        // ClassCastException.
        return ((continuations.BaseResumable) block).create(completion);
    }

    /**
     * Wraps the throwable so it can travel as an ordinary value until throwOnFailure unwraps and
     * throws it.
     */
    public static final results.Outcome.Failure wrapFailure(Throwable exception) {
        nullcheck.NullChecks.checkParameter(exception, "exception");
        return new results.Outcome.Failure(exception);
    }
    public static final ba0 FIVE_SLOT_FACTORY = new ba0(5);

    /**
     * Returns a capacity for the expected size; negative sizes are returned unchanged.
     */
    public static final int nextCapacity(int size) {
        if (size >= 0) {
            if (size < 3) {
                // 0, 1 and 2 map to 1, 2 and 3.
                return size + 1;
            }
            if (size < 1073741824) {
                // Divides by 0.75, adds 1 and truncates, so 12 gives 17 and 10 gives 14. From 2^30
                // upward the quotient would pass the int range, hence the MAX_VALUE branch.
                return (int) ((size / 0.75f) + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return size;
    }
    public static final rb0 TWO_SLOT_FACTORY = new rb0(2);

    /**
     * Inserts the placeholder at the front of the caller's own list, so the list grows by one,
     * then plays all entries together. The placeholder's duration is the largest duration plus
     * start delay among the inputs: 300 ms with a 100 ms delay and 200 ms with none give 400. An
     * empty list yields one zero-length placeholder.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList animators) {
        long max = 0;
        for (int index = 0, size = animators.size(); index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            max = Math.max(max, animator.getDuration() + animator.getStartDelay());
        }
        // Placeholder animator that keeps the set running for the longest child's duration.
        Animator delayAnimPlaceholder = ValueAnimator.ofInt(0, 0);
        delayAnimPlaceholder.setDuration(max);
        animators.add(0, delayAnimPlaceholder);
        animatorSet.playTogether(animators);
    }
    public static final AdUtils SECOND_EMPTY_INSTANCE = new AdUtils();
    public static final int[] CHILD_LAYOUT_ATTRS = {
            android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline
    };

    /**
     * Values that are not a Failure return normally. A Failure's exception is caught by the
     * surrounding block and handed to rethrowUnchecked, so checked exceptions escape without
     * wrapping.
     */
    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof results.Outcome.Failure) {
                throw ((results.Outcome.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the first entry in the map's iteration order as an immutable one-entry map. An empty
     * map makes next throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(LinkedHashMap linkedHashMap) {
        Map.Entry next = (Map.Entry) linkedHashMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        nullcheck.NullChecks.checkExpression(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Retries the swap while the field still holds the expected value.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
        // A failed swap while the field still holds expected is treated as spurious and retried.
        // The loop returns true on the first successful swap and false once a read shows another
        // value.
        while (true) {
            boolean swapped;
            if (updater.compareAndSet(target, expected, update)) {
                swapped = true;
            } else {
                if (updater.get(target) == expected) {
                    continue;
                }
                swapped = false;
            }
            if (swapped) {
                return true;
            }
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    /**
     * The argument must be an AdCallback, which gets dispatched; any other type throws
     * ClassCastException.
     */
    @Override
    public void e(Object obj) {
        ((adcallbacks.AdCallback) obj).dispatch();
    }

    /**
     * Throws only when the condition is false, using the message as given.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkProvidesNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Emits two lowercase digits per byte, high nibble first. Masking with 255 first maps negative
     * bytes into 0 to 255, so -1 becomes ff and 10 becomes 0a.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length + bytes.length);
        for (byte value : bytes) {
            builder.append("0123456789abcdef".charAt((value & 255) >> 4));
            builder.append("0123456789abcdef".charAt((value & 255) & 15));
        }
        return builder.toString();
    }

    /** Throws the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable propagates as is,
        // checked or not. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...), though nothing is ever returned.
        throw (T) thrown;
    }

    /**
     * Returns the header followed by two 8-byte values: the little-endian 16-bit value at
     * bytes 10-11 converted from 48 kHz samples to nanoseconds, and a fixed 80000000.
     */
    public static ArrayList buildCodecConfig(byte[] header) {
        // Needs a header of at least 12 bytes, or the index throws. Bytes 0x38 at 10 and 0x01 at
        // 11 give 312 samples, and 312 * 1000000000 / 48000 = 6500000. Multiplying before dividing
        // keeps precision, and even 65535 samples stays well inside long range.
        long highPart = (long) ((header[11] & 255) << 8);
        int lowPart = header[10] & 255;
        long samples = ((long) lowPart) + highPart;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        // Both values use the platform's native byte order, so their byte layout depends on the
        // device.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((samples * 1000000000) / 48000).array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array());
        return arrayList;
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * String.valueOf keeps a class with no canonical name, such as an anonymous one, from failing
     * here; the message then reads "null must be set".
     */
    public static void checkDependencySet(Object obj, Class<?> cls) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * The low two bits of toc pick the frame count: 0 gives 1 frame, 1 or 2 give 2, and 3 takes
     * the low six bits of countByte, which is read only in that case. A count of 0 makes the
     * result 0.
     */
    public static long getOpusPacketDuration(byte toc, byte countByte) {
        int frames;
        int tocValue = toc & 255;
        int code = tocValue & 3;
        if (code == 0) {
            frames = 1;
        } else if (code != 1 && code != 2) {
            frames = countByte & 63;
        } else {
            frames = 2;
        }
        // The top five bits form config. Values of 16 and up give 2500 shifted by the low two
        // bits, 12 to 15 give 10000 or 20000 by the lowest bit, and below 12 give 10000 shifted,
        // or 60000 when the low bits are 3. Toc 0x08 gives 1 * 20000 = 20000. Toc 0x7B with
        // countByte 5 gives 5 * 20000 = 100000.
        int config = tocValue >> 3;
        int sizeBits = config & 3;
        return (long) frames * (config >= 16 ? 2500 << sizeBits : config >= 12 ? 10000 << (sizeBits & 1) : sizeBits == 3 ? 60000 : 10000 << sizeBits);
    }

    /**
     * Builds a new rz around the given JSON object on each call.
     */
    @Override
    public Object a(JSONObject json) {
        return new rz(json);
    }
}
