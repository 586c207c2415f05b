package app.cache;

/** Hex digits and the shared output buffer of a SHA-256 digest (64 chars). */
public final class HexUtil {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] outputChars = new char[64];
}
