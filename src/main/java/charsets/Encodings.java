/*
 * Holds one shared UTF-8 Charset constant for callers to reuse.
 */
package charsets;

import java.nio.charset.Charset;

/** Shared charsets. */
public final class Encodings {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
