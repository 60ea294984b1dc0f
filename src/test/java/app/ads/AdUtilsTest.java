/*
 * Checks AdUtils's static helpers under Robolectric, which lets Android views and animators run on
 * the JVM: byte and header arithmetic, capacity growth, atomic swaps, argument checks, animator
 * grouping, elevation sync, continuation handling and two instance callbacks, each against
 * hand-built inputs and exact expected results.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import adcallbacks.AdCallback;

import com.google.android.gms.internal.ads.rz;

import continuations.BaseResumable;
import continuations.ContextResumable;

import coroutines.ExecutionContext;
import coroutines.Resumable;
import coroutines.ResumableInterceptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import offsets.OffsetOverlay;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.AlternateCornerStyle;
import shape.DefaultCornerStyle;
import shape.ShapeRenderer;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    /**
     * AtomicReferenceFieldUpdater only accepts a volatile field; it starts as "a" so the first
     * swap in the compare-and-set test can succeed.
     */
    volatile Object ref = "a";

    @Test
    public void toHexStringWritesTwoDigitsPerByte() {
        // 0x80 and 0xff are negative as Java bytes, so this checks that they print unsigned as 80
        // and ff, and that leading zeros are kept.
        assertEquals("007f80ff", AdUtils.toHexString(new byte[] {0, 0x7f, (byte) 0x80, (byte) 0xff}));
    }

    @Test
    public void opusPacketDurationByCodeAndConfig() {
        // Each first argument is a config shifted left by three with a code in the low two bits;
        // the lines pin the expected duration for codes 0 to 3 and for a config of 19.
        assertEquals(10000, AdUtils.getOpusPacketDuration((byte) 0, (byte) 0));
        assertEquals(120000, AdUtils.getOpusPacketDuration((byte) (3 << 3 | 1), (byte) 0));
        assertEquals(40000, AdUtils.getOpusPacketDuration((byte) (15 << 3 | 2), (byte) 0));
        assertEquals(50000, AdUtils.getOpusPacketDuration((byte) (12 << 3 | 3), (byte) 0xc5));
        assertEquals(20000, AdUtils.getOpusPacketDuration((byte) (19 << 3), (byte) 0));
    }

    @Test
    public void codecConfigAddsPreSkipAndPreRollNanos() {
        byte[] header = new byte[19];
        // Bytes 10 and 11 read little-endian give 312; at Opus's 48000 samples per second that is
        // 6.5 ms, the 6500000 expected below in nanoseconds.
        header[10] = 0x38;
        header[11] = 0x01;
        ArrayList config = AdUtils.buildCodecConfig(header);
        ByteOrder order = ByteOrder.nativeOrder();
        assertSame(header, config.get(0));
        assertEquals(6500000, ByteBuffer.wrap((byte[]) config.get(1)).order(order).getLong());
        assertEquals(80000000, ByteBuffer.wrap((byte[]) config.get(2)).order(order).getLong());
    }

    @Test
    public void nextCapacityByRange() {
        // Covers a small size, a mid size, a size of 2^30 expected to clamp to Integer.MAX_VALUE,
        // and a negative size expected back unchanged.
        assertEquals(3, AdUtils.nextCapacity(2));
        assertEquals(17, AdUtils.nextCapacity(12));
        assertEquals(Integer.MAX_VALUE, AdUtils.nextCapacity(1 << 30));
        assertEquals(-4, AdUtils.nextCapacity(-4));
    }

    @Test
    public void compareAndSetLoopSwapsOnlyFromExpected() {
        AtomicReferenceFieldUpdater<AdUtilsTest, Object> updater =
                AtomicReferenceFieldUpdater.newUpdater(AdUtilsTest.class, Object.class, "ref");
        assertTrue(AdUtils.compareAndSetLoop(updater, this, "a", "b"));
        // This swap expects "a", but the field already holds "b", so it must fail and leave "b" in
        // place.
        assertEquals(false, AdUtils.compareAndSetLoop(updater, this, "a", "c"));
        assertEquals("b", this.ref);
    }

    @Test
    public void firstEntryAsMapKeepsInsertionOrder() {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("b", 2);
        map.put("a", 1);
        // LinkedHashMap iterates in insertion order, so "b", put first, is the expected entry even
        // though "a" sorts before it.
        assertEquals(Collections.singletonMap("b", 2), AdUtils.firstEntryAsMap(map));
    }

    @Test
    public void throwOnFailureRethrowsTheWrappedException() {
        // A value that is not a Failure must pass without throwing; a wrapped exception must come
        // back as the same instance.
        AdUtils.throwOnFailure("value");
        IOException error = new IOException("x");
        assertSame(error, assertThrows(IOException.class, () -> AdUtils.throwOnFailure(AdUtils.wrapFailure(error))));
    }

    @Test
    public void argumentChecks() {
        AdUtils.checkArgument("m", true);
        assertEquals("m", assertThrows(IllegalArgumentException.class, () -> AdUtils.checkArgument("m", false)).getMessage());
        assertThrows(NullPointerException.class, () -> AdUtils.checkProvidesNonNull(null));
        assertThrows(NullPointerException.class, () -> AdUtils.checkNotNull(null));
        assertEquals("java.lang.String must be set",
                assertThrows(IllegalStateException.class, () -> AdUtils.checkDependencySet(null, String.class)).getMessage());
    }

    @Test
    public void playTogetherAddsPlaceholderAsLongAsLongestChild() {
        ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(300);
        delayed.setStartDelay(100);
        ArrayList<Animator> animators = new ArrayList<>(Arrays.asList(delayed, ValueAnimator.ofInt(0, 1).setDuration(200)));
        AnimatorSet set = new AnimatorSet();
        AdUtils.playAnimatorsTogether(set, animators);
        // The delayed child spans 100 + 300 = 400 ms, the longest; a 400 ms placeholder is
        // expected at the front of the list, which makes three children in the set.
        assertEquals(400, animators.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }

    @Test
    public void syncParentOffsetSumsParentsAndNotifiesOnChange() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(root.getContext());
        View view = new View(root.getContext());
        root.addView(parent);
        parent.addView(view);
        root.setElevation(3);
        parent.setElevation(4);
        int[] redraws = {0};
        ShapeRenderer renderer = new ShapeRenderer() {
            @Override
            public void onParentOffsetChanged() {
                redraws[0]++;
            }
        };
        AdUtils.syncParentOffset(view, renderer);
        renderer.state.overlay = new OffsetOverlay(false);
        // Neither a missing nor a disabled overlay may trigger a redraw.
        AdUtils.syncParentOffset(view, renderer);
        assertEquals(0, redraws[0]);
        renderer.state.overlay = new OffsetOverlay(true);
        AdUtils.syncParentOffset(view, renderer);
        AdUtils.syncParentOffset(view, renderer);
        // The view's ancestors sum to 4 + 3 = 7. Only the first enabled call moves the offset from
        // 0, so the repeated call must not redraw.
        assertEquals(7f, renderer.state.parentOffset, 0f);
        assertEquals(1, redraws[0]);
    }

    @Test
    public void createForTypeGivesAlternateOnlyForOne() {
        assertTrue(AdUtils.createForType(1) instanceof AlternateCornerStyle);
        assertTrue(AdUtils.createForType(0) instanceof DefaultCornerStyle);
        assertTrue(AdUtils.createForType(-2) instanceof DefaultCornerStyle);
    }

    @Test
    public void interceptContinuationInterceptsOnceAndCaches() {
        int[] calls = {0};
        Resumable wrapped = new ContextResumable(null);
        ResumableInterceptor interceptor = continuation -> {
            calls[0]++;
            return wrapped;
        };
        ContextResumable continuation = new ContextResumable(
                new ExecutionContext(Collections.singletonMap(ResumableInterceptor.Key.INSTANCE, interceptor)));
        assertSame(wrapped, AdUtils.interceptContinuation(continuation));
        // The second call must return the cached form without asking the interceptor again.
        assertSame(wrapped, AdUtils.interceptContinuation(continuation));
        assertEquals(1, calls[0]);
        ContextResumable plain = new ContextResumable(new ExecutionContext(Collections.emptyMap()));
        // With no interceptor in the context, the continuation itself is expected back.
        assertSame(plain, AdUtils.interceptContinuation(plain));
    }

    @Test
    public void startCoroutineBindsTheBlockToCompletion() {
        Resumable completion = new ContextResumable(null);
        // The prototype block is built with a null completion; the started block must be a fresh
        // one bound to the given completion.
        BaseResumable started = (BaseResumable) AdUtils.startCoroutine(null, completion, new BaseResumable(null));
        assertSame(completion, started.completion);
    }

    @Test
    public void servesAsCallbacks() {
        AdCallback callback = new AdCallback();
        new AdUtils().e(callback);
        assertEquals(1, callback.dispatched);
        JSONObject json = new JSONObject();
        // a is expected to hand back the very JSON object it was given.
        assertSame(json, ((rz) new AdUtils().a(json)).json);
    }
}
