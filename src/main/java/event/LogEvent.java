package event;

/** Event posted with the name of the place that raised it. */
public final class LogEvent {
    public final String source;

    public LogEvent(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "LogEvent(" + source + ")";
    }
}
