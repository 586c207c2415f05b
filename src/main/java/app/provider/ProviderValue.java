package app.provider;

/** A lazily provided value. */
public interface ProviderValue {
    Object get();
}
