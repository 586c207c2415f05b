package app.extractor;

/** Outcome of a seek search: a time and position, and a type (-1 before the window, -2 after it, 0 found). */
public final class SeekResult {
    public static final SeekResult NO_SEEK = new SeekResult(-9223372036854775807L, -1L, -3);

    public final long timeUs;
    public final long position;
    public final int type;

    public SeekResult(long timeUs, long position, int type) {
        this.timeUs = timeUs;
        this.position = position;
        this.type = type;
    }

    public static SeekResult seekTo(long position) {
        return new SeekResult(-9223372036854775807L, position, 0);
    }
}
