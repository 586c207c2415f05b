package options;

/** One option of a group. */
public final class Option {
}
