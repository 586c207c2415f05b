package json;

import android.util.JsonWriter;

import java.io.Writer;

/** JSON writer over a character stream. */
public final class JsonStreamWriter {
    public final JsonWriter writer;

    public JsonStreamWriter(Writer out) {
        this.writer = new JsonWriter(out);
    }
}
