package app.media;

/** Converts 90 kHz stream timestamps to microseconds. */
public class TimestampMapper {
    public long toTimeUs(long timestamp) {
        return timestamp * 1000000L / 90000L;
    }
}
