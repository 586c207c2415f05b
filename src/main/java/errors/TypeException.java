package errors;

/** A declared type cannot be constructed. */
public final class TypeException extends RuntimeException {
    public TypeException(String message) {
        super(message);
    }
}
