/*
 * Turns a resource loaded for a Uri, read from a ByteSource, into a value.
 */
package json;

import android.net.Uri;

import java.io.IOException;

import streams.ByteSource;

/** Parses a loaded resource. */
public interface ResourceParser {
    Object parse(Uri uri, ByteSource inputStream) throws IOException;
}
