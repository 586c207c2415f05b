package extractors;

import java.util.Map;

import entry.KeyValueEntry;
import kotlin.jvm.functions.Function1;

/** Turns a map entry into a key and value pair. */
public final class KeyExtractor implements Function1 {
    public static final KeyExtractor INSTANCE = new KeyExtractor();

    @Override
    public Object invoke(Object arg) {
        Map.Entry entry = (Map.Entry) arg;
        return new KeyValueEntry(entry.getKey(), entry.getValue());
    }
}
