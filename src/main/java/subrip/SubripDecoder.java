package subrip;

import subtitle.SubtitleDecoder;

/** Decoder of SubRip subtitles. */
public final class SubripDecoder implements SubtitleDecoder {
}
