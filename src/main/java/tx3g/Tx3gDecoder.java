package tx3g;

import java.util.List;

import subtitle.SubtitleDecoder;

/** Decoder of tx3g subtitles; initData carries the format header. */
public final class Tx3gDecoder implements SubtitleDecoder {
    public final List initData;

    public Tx3gDecoder(List initData) {
        this.initData = initData;
    }
}
