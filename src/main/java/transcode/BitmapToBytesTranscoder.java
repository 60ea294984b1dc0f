/*
 * Glide transcoder that compresses a bitmap resource to JPEG bytes at quality 100 and returns them
 * as a BytesResource; the options argument is not used.
 */
package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public final class BitmapToBytesTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, outputStream);
        // The source is recycled only after compress has finished reading the bitmap.
        resource.recycle();
        return new BytesResource(outputStream.toByteArray());
    }
}
