package subtitle;

/** Decoder of serialized text cues. */
public final class TextCueDecoder implements SubtitleDecoder {
}
