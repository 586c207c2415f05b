package u2d81;

/** A function of one argument. */
public interface Function1 {
    Object invoke(Object arg);
}
