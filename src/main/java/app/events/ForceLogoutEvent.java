package app.events;

/** Event posted with the name of the place that raised it. */
public final class ForceLogoutEvent {
    public final String source;

    public ForceLogoutEvent(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "ForceLogoutEvent(" + source + ")";
    }
}
