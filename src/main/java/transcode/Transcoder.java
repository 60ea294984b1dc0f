package transcode;

import engine.ResourceHandle;

import loading.LoadOptions;

/**
 * Converts a resource handle of one type into a handle of another type.
 */
public interface Transcoder<S, T> {
    ResourceHandle<T> transcode(ResourceHandle<S> toTranscode, LoadOptions options);
}
