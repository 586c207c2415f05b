/*
 * Holds the chosen codec info, media format, output surface and crypto object passed together to
 * CodecStarter.startCodec.
 */
package mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is created and configured with. */
public final class CodecConfiguration {
    public final CodecInfo info;
    public final MediaFormat mediaFormat;
    /**
     * Held as given; the constructor does not check this or the other references for null.
     */
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfiguration(CodecInfo info, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.info = info;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
