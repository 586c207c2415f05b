package registry;

/** A registered source class and the target class it yields. */
public final class ClassPair {
    public final Class source;
    public final Class target;

    public ClassPair(Class source, Class target) {
        this.source = source;
        this.target = target;
    }
}
