/*
 * Synchronized registry of transcoders keyed by source and result class. Each lookup first checks
 * whether the source class already satisfies the requested result class, which needs no
 * conversion. Otherwise entries are scanned in insertion order, and a match needs the entry's
 * source to accept the input and its result to fit the request.
 */
package transcode;

import androidx.activity.m_2;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resourceClass, Transcoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized <S, R> Transcoder<S, R> getTranscoder(Class<S> cls, Class<R> cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return (Transcoder<S, R>) m_2.r;
        }
        for (TranscoderEntry transcoderEntry : (ArrayList<TranscoderEntry>) transcoders) {
            if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.resourceClass)) {
                return transcoderEntry.transcoder;
            }
        }
        // Reached only when no entry matches, e.g. asking for Bitmap to byte[] while the list is
        // empty.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public final synchronized ArrayList getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            // When no conversion is needed, the requested class itself is the only answer.
            arrayList.add(cls2);
            return arrayList;
        }
        for (TranscoderEntry transcoderEntry : (ArrayList<TranscoderEntry>) transcoders) {
            // The contains check lists each result class once, even if several entries produce it.
            if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.resourceClass) && !arrayList.contains(transcoderEntry.resourceClass)) {
                arrayList.add(transcoderEntry.resourceClass);
            }
        }
        // An empty list signals no match here, whereas getTranscoder throws.
        return arrayList;
    }
}
