package storage;

/** Holder of a text value. */
public interface ClickListener {
    String getValue();
}
