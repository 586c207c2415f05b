package runtime;

/** Null and equality checks of the Kotlin-compiled code. */
public final class BetRecord {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean sameAs(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isSamePackage(String first, String second) {
        return sameAs(first, second);
    }
}
