/*
 * One shared UTF-8 Charset for encoding and decoding text bytes.
 */
package app.holder;

import java.nio.charset.Charset;

/** Shared constants. */
public final class Constants {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
