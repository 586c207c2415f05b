package json;

import java.util.Map;

/** One item given as a map of fields. */
public final class MapItem {
    public final Map<String, Object> fields;

    public MapItem(Map<String, Object> fields) {
        this.fields = fields;
    }
}
