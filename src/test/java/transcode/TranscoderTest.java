/*
 * Checks TranscoderRegistry lookup and two Bitmap transcoders under Robolectric, using a shared
 * 40×30 ARGB bitmap resource. The registry test adds three entries in order. It shows that a
 * source that already fits the wanted class gets the unit transcoder, that otherwise the first
 * entry in list order whose classes fit wins, and that a lookup with no match throws. The
 * transcoder tests show that JPEG encoding leaves the bitmap recycled, and that drawable wrapping
 * reuses the same bitmap.
 */
package transcode;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.analytics.ServiceConnector;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import java.io.Serializable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {
    private final Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    // The adapter pool recycles each bitmap handed back to it.
    private final Resource<Bitmap> resource = BitmapResource.obtain(bitmap, new BitmapPoolAdapter());

    @Test
    public void registryPicksUnitThenFirstMatchAndThrowsWhenNoneMatches() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder broad = new BitmapToBytesTranscoder();
        Transcoder drawable = new BitmapToDrawableTranscoder(RuntimeEnvironment.getApplication().getResources());
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry(Object.class, byte[].class, broad));
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry(Bitmap.class, byte[].class, new BitmapToBytesTranscoder()));
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry(Bitmap.class, BitmapDrawable.class, drawable));

        // A Bitmap already is an Object, so the unit transcoder answers and hands back the very
        // same resource.
        assertSame(resource, registry.getTranscoder(Bitmap.class, Object.class).transcode(resource, null));
        // The broad Object-to-byte[] entry was added first, so it wins over the exact Bitmap entry
        // that follows it.
        assertSame(broad, registry.getTranscoder(Bitmap.class, byte[].class));
        // BitmapDrawable is a Drawable, so the third entry fits a request for Drawable.
        assertSame(drawable, registry.getTranscoder(Bitmap.class, Drawable.class));
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(String.class, Drawable.class));
        // Both byte[] entries fit, yet byte[] appears only once; BitmapDrawable and the unit case
        // drop out because neither is Serializable.
        assertEquals(asList(byte[].class), registry.getTranscodeClasses(Bitmap.class, Serializable.class));
    }

    @Test
    public void bitmapBecomesJpegBytesAndIsRecycled() {
        byte[] bytes = new BitmapToBytesTranscoder().transcode(resource, null).get();

        // Reads the first two bytes little-endian: 0xFF then 0xD8 give 0xD8FF, the JPEG
        // start-of-image marker.
        assertEquals(0xD8FF, (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
        // After encoding, the input bitmap is recycled, so it cannot be drawn or read again.
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void bitmapBecomesDrawableOverTheSameBitmapAndNullStaysNull() {
        BitmapToDrawableTranscoder transcoder =
                new BitmapToDrawableTranscoder(RuntimeEnvironment.getApplication().getResources());

        assertSame(bitmap, ((BitmapDrawable) transcoder.transcode(resource, null).get()).getBitmap());
        // A null resource yields null rather than an exception.
        assertNull(transcoder.transcode(null, null));
        // The ServiceConnector constructor wraps the same bitmap, just as the Resources one does.
        transcoder = new BitmapToDrawableTranscoder(new ServiceConnector(RuntimeEnvironment.getApplication()));
        assertSame(bitmap, ((BitmapDrawable) transcoder.transcode(resource, null).get()).getBitmap());
    }
}
