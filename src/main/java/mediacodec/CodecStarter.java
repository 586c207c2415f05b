package mediacodec;

import java.io.IOException;

/** Creates and starts a codec for a configuration. */
public interface CodecStarter {
    CodecHandle startCodec(CodecConfiguration configuration) throws IOException;
}
