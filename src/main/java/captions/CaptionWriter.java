package captions;

/** Hands out track ids firstId, firstId + step, ... with a format id prefix + id. */
public final class CaptionWriter {
    public final String prefix;
    public final int firstId;
    public final int step;
    public int position = Integer.MIN_VALUE;
    public String defaultLanguage = "";

    public CaptionWriter(String prefix, int firstId, int step) {
        this.prefix = prefix;
        this.firstId = firstId;
        this.step = step;
    }

    /** Moves to the next id. */
    public void begin() {
        position = position == Integer.MIN_VALUE ? firstId : position + step;
        defaultLanguage = prefix + position;
    }

    /** Fails when no id was handed out yet. */
    public void advance() {
        if (position == Integer.MIN_VALUE) {
            throw new IllegalStateException("begin() must be called before reading ids.");
        }
    }
}
