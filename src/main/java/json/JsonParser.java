package json;

import android.util.JsonReader;

import java.io.IOException;

/** Reads a value from JSON. */
public interface JsonParser {
    Object invoke(JsonReader reader) throws IOException;
}
