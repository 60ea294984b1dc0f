/*
 * Transcoder that wraps a bitmap resource in a LazyBitmapDrawableResource bound to the held
 * Resources. Those Resources are given directly or taken from the ServiceConnector's application.
 * A null input returns null instead of a wrapper.
 */
package transcode;

import android.content.res.Resources;

import app.analytics.ServiceConnector;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public final class BitmapToDrawableTranscoder implements Transcoder {
    public final Resources resources;
    public BitmapToDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }
    public BitmapToDrawableTranscoder(ServiceConnector serviceConnector) {
        this.resources = serviceConnector.application.getResources();
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        if (resource == null) return null;
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
