package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import bytes.ByteArrayResource;

import engine.ResourceHandle;

import loading.LoadOptions;

/**
 * Encodes a decoded bitmap as JPEG bytes at quality 100; the input handle is released once the
 * bytes are produced.
 */
public final class BitmapToBytesTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final ResourceHandle<byte[]> transcode(ResourceHandle<Bitmap> resource, LoadOptions options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, outputStream);
        // Released only after compress has finished reading the bitmap, so the pixels are never
        // freed while in use.
        resource.release();
        return new ByteArrayResource(outputStream.toByteArray());
    }
}
