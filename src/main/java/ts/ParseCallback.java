package ts;

import extractor.ContentSink;
import media.PacketBuffer;
import media.ParseInput;

/** Reader of the payload of a transport stream section. */
public interface ParseCallback {
    void parseInto(ParseInput parseInput, ContentSink listener, ContentOptions options);

    void consume(PacketBuffer buffer);
}
