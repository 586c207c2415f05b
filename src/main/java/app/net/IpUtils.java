/*
 * Accepts text that is a dotted IPv4 address or is shaped like IPv6.
 */
package app.net;

import java.util.regex.Pattern;

/** Checks of IP address text. */
public final class IpUtils {
    private static final Pattern V4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static boolean isValidIp(String ip) {
        // The IPv6 branch only checks shape: the text has a colon and holds nothing but hex
        // digits, colons and dots.
        return ip != null && (V4.matcher(ip).matches() || (ip.indexOf(':') >= 0 && ip.matches("[0-9a-fA-F:.]+")));
    }
}
