/*
 * Holds one shared UTF-8 Charset constant for callers to reuse.
 */
package charsets;

import java.nio.charset.Charset;

/** Shared charsets. */
public final class CharsetHolder {
    public static final Charset utf8 = Charset.forName("UTF-8");
}
