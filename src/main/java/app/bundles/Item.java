package app.bundles;

/** An object that can be stored in a Bundle list. */
public interface Item {
    Object getValue();
}
