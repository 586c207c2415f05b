package ssa;

import java.util.List;

import subtitle.SubtitleDecoder;

/** Decoder of SSA subtitles; initData carries the format header. */
public final class SsaDecoder implements SubtitleDecoder {
    public final List initData;

    public SsaDecoder(List initData) {
        this.initData = initData;
    }
}
