package constant;

public final class ChipConstants {
    /** Preference key of the bet chip list (JSON). */
    public static final String CHOOSECHIP = "CHOOSECHIP";
}
