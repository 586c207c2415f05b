package app.platform;

public class Platform {
    public static final Platform INSTANCE;

    static {
        // Resolved once when the class loads, and every caller shares this one instance.
        INSTANCE = Platform.findPlatform();
    }

    // The Android runtime is detected by the presence of android.os.Build.
    private static Platform findPlatform() {
        try {
            Class.forName("android.os.Build");
            return new AndroidPlatform();
        } catch (ClassNotFoundException e) {
            return new Platform();
        }
    }
}
