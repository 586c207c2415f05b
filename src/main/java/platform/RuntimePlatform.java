package platform;

/** The platform the app runs on. */
public final class RuntimePlatform {
    public static final RuntimePlatform CURRENT = new RuntimePlatform();
}
