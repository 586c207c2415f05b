package mediacodec;

/** Codec chosen for a configuration. */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
