package deps;

/** Dependency handed to a factory. */
public final class Dependency {
}
