package app.errors;

/** A type that cannot be built. */
public final class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
