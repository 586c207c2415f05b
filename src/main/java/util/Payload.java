package util;

/** Value carried to a handler. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
