package app.events;

/** Event posted with the name of the place that raised it. */
public final class NetworkErrorEvent {
    public final String source;

    public NetworkErrorEvent(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "NetworkErrorEvent(" + source + ")";
    }
}
