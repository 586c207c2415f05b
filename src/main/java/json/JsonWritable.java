package json;

import java.io.IOException;

/** A value that writes itself as JSON. */
public interface JsonWritable {
    void toStream(JsonStreamWriter writer) throws IOException;
}
