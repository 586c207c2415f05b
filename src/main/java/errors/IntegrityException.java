package errors;

/** The integrity digest of a payload could not be made. */
public final class IntegrityException extends RuntimeException {
}
