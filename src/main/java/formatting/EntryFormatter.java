/*
 * Shared stateless function that turns a Map.Entry into "key:value", e.g. key "a" with value 1
 * gives "a:1".
 */
package formatting;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Formats a map entry as "key:value". */
public final class EntryFormatter implements Function1 {
    public static final EntryFormatter FORMATTER = new EntryFormatter();

    @Override
    public Object invoke(Object arg) {
        // Any argument that is not a Map.Entry throws ClassCastException; null keys or values
        // print as "null".
        Map.Entry entry = (Map.Entry) arg;
        return entry.getKey() + ":" + entry.getValue();
    }
}
