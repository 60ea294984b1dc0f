package transcode;

import android.content.res.Resources;

import app.analytics.ServiceConnector;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Wraps a bitmap handle as a drawable handle built with the given Resources.
 */
public final class BitmapToDrawableTranscoder implements Transcoder {
    public final Object source;
    public BitmapToDrawableTranscoder(Resources resources) {
        this.source = resources;
    }
    public BitmapToDrawableTranscoder(ServiceConnector serviceConnector) {
        this.source = serviceConnector.application.getResources();
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) source;
        // A null input gives a null result instead of a wrapper.
        if (resource == null) return null;
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
