/*
 * Streams the collection in iteration order into one JSON array, one object per attribute; an
 * empty collection writes [].
 */
package app.util2;

import android.util.JsonWriter;

import java.io.IOException;

import bugsnag.performance.ReadOnlyCollection;
import entry.KeyValueEntry;

/** Writes attributes as an OTLP array of {"key", "value": {"stringValue"}} objects. */
public final class AttributeWriter {
    public static void writeAttributes(JsonWriter writer, ReadOnlyCollection attributes) throws IOException {
        writer.beginArray();
        for (Object item : attributes) {
            // Each element must be a KeyValueEntry with a String key and value, or the casts throw
            // ClassCastException.
            KeyValueEntry entry = (KeyValueEntry) item;
            writer.beginObject();
            writer.name("key").value((String) entry.key);
            writer.name("value").beginObject().name("stringValue").value((String) entry.value).endObject();
            writer.endObject();
        }
        writer.endArray();
    }
}
