/*
 * Set of the path command letters in upper and lower case, used for membership checks.
 */
package svg;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** SVG path command letters. */
public final class SvgCommands {
    public static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z", "m", "l", "h", "v", "c", "s", "q", "r", "a", "z"));
}
