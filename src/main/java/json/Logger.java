package json;

/** Sink of date parsing diagnostics. */
public interface Logger {
}
