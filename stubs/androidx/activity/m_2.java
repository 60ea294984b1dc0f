// Stand-in for a library class known here only by its obfuscated name: transcode.TranscoderRegistry reads its shared unit transcoder r.
package androidx.activity;

import transcode.Transcoder;

/**
 * Holds the shared unit transcoder.
 */
public final class m_2 {
    /** Hands back its input unchanged, for a source class that already fits the wanted one. */
    public static final Transcoder<Object, Object> r = (resource, options) -> resource;

    private m_2() {
    }
}
