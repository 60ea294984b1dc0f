/*
 * Converts a Glide resource of type S into type T under the given options.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public interface Transcoder<S, T> {
    Resource<T> transcode(Resource<S> toTranscode, Options options);
}
