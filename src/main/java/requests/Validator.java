package requests;

/** Decides whether a loaded key may be kept in memory. */
public interface Validator {
    boolean matches(Object key);
}
