package pgs;

import subtitle.SubtitleDecoder;

/** Decoder of PGS subtitles. */
public final class PgsDecoder implements SubtitleDecoder {
}
