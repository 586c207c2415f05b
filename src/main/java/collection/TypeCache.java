/*
 * Keeps one list per type key in a raw HashMap.
 */
package collection;

import java.util.HashMap;
import java.util.List;

import cachekeys.TypeKey;

/** Lists cached per type key. */
public final class TypeCache {
    public final HashMap map = new HashMap();

    public void put(TypeKey key, List list) {
        // Putting an equal key again replaces the list stored before.
        map.put(key, list);
    }
}
