package json;

import java.io.IOException;

/** A value that writes itself as JSON. */
public interface BetOrder {
    void toStream(JsonStreamWriter writer) throws IOException;
}
