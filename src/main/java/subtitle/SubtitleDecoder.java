package subtitle;

/** Decoder of one subtitle format. */
public interface SubtitleDecoder {
}
