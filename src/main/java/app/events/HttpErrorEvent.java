package app.events;

/** Event posted with the name of the place that raised it. */
public final class HttpErrorEvent {
    public final String source;

    public HttpErrorEvent(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "HttpErrorEvent(" + source + ")";
    }
}
