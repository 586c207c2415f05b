package vtt;

import subtitle.SubtitleDecoder;

/** Decoder of WebVTT subtitles. */
public final class VttDecoder implements SubtitleDecoder {
}
