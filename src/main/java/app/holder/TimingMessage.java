package app.holder;

/** A timing to send: its kind, a payload, when it was taken and the value (seconds). */
public class TimingMessage {
    public final int kind;
    public final Object payload;
    public final long time;
    public final long value;

    public TimingMessage(int kind, Object payload, long time, long value) {
        this.kind = kind;
        this.payload = payload;
        this.time = time;
        this.value = value;
    }
}
