package app.drm;

import java.util.UUID;

/** Parsed pssh box: scheme UUID, box version and scheme data. */
public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;
    public final int kind;

    public PsshAtom(UUID uuid, int version, byte[] data, int kind) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
        this.kind = kind;
    }
}
