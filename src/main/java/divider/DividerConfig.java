package divider;

/** Divider mode shared by the tab strips. */
public final class DividerConfig {
    public static int mode;
}
