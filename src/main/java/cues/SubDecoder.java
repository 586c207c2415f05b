package cues;

import java.util.List;

import subtitle.SubtitleDecoder;

/** Decoder of DVB subtitles (with init data) or MP4 WebVTT (without). */
public final class SubDecoder implements SubtitleDecoder {
    public final List initData;

    public SubDecoder(List initData) {
        this.initData = initData;
    }

    public SubDecoder() {
        this(null);
    }
}
