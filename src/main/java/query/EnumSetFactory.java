package query;

/** Constructs an empty instance of a declared type. */
public interface EnumSetFactory {
    Object createEnumSet();
}
