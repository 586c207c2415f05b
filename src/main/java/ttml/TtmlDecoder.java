package ttml;

import subtitle.SubtitleDecoder;

/** Decoder of TTML subtitles. */
public final class TtmlDecoder implements SubtitleDecoder {
}
