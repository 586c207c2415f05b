/*
 * Input stream that hands every call on to the wrapped stream.
 */
package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stream of loaded bytes. */
public class ByteSource extends FilterInputStream {
    public ByteSource(InputStream in) {
        super(in);
    }
}
