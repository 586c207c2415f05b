package construct;

/** Constructs an instance, or fails. */
public interface SessionIds {
    Object throwError();
}
