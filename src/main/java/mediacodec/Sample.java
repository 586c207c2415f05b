package mediacodec;

import java.io.IOException;

/** Creates and starts a codec for a configuration. */
public interface Sample {
    CodecHandle startCodec(ClickTarget clickTarget) throws IOException;
}
