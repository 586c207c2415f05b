package http;

/** Arguments of a platform call. */
public final class ArgsHolder {
}
