package maps;

import java.util.Collections;
import java.util.Map;

import entry.KeyValueEntry;

/** Map helpers. */
public final class MapUtil {
    /** A one-entry map from the pair. */
    public static Map toMap(KeyValueEntry pair) {
        return Collections.singletonMap(pair.key, pair.value);
    }
}
