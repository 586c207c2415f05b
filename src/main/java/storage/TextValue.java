package storage;

/** Holder of a text value. */
public interface TextValue {
    String getValue();
}
