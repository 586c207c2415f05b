package cea;

import subtitle.SubtitleDecoder;

/** Decoder of CEA-608 captions on one channel. */
public final class Cea608Decoder implements SubtitleDecoder {
    public final String mimeType;
    public final int channel;

    public Cea608Decoder(String mimeType, int channel) {
        this.mimeType = mimeType;
        this.channel = channel;
    }
}
