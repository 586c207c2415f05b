package apiservice;

/** Binds an api target (the ConfigInitializer of a screen, the ApiSource of a fragment). */
public final class ApiBinder {
    public final Object target;

    public ApiBinder(Object target) {
        this.target = target;
    }
}
