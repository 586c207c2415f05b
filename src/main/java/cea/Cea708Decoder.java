package cea;

import java.util.List;

import subtitle.SubtitleDecoder;

/** Decoder of CEA-708 captions on one service. */
public final class Cea708Decoder implements SubtitleDecoder {
    public final List initData;
    public final int channel;

    public Cea708Decoder(List initData, int channel) {
        this.initData = initData;
        this.channel = channel;
    }
}
