package mediacodec;

/** A started codec. */
public interface CodecHandle {
}
