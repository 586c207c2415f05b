package mediacodec;

import android.media.MediaCodec;

/** Handle over a started MediaCodec. */
public final class CodecAdapter implements CodecHandle {
    public final MediaCodec codec;

    public CodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
