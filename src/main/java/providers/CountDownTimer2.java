package providers;

/** Supplies a value on request. */
public interface CountDownTimer2 {
    Object get();
}
