package construct;

/** Constructs an instance, or fails. */
public interface InstanceConstructor {
    Object throwError();
}
