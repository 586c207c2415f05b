/*
 * Shows a LinkedHashMap of String keys and String values as a read-only Collection, with
 * membership checked against KeyValueEntry pairs. Every standard mutator throws
 * UnsupportedOperationException, so contents change only through putOrRemove, which never stores a
 * null value. size and isEmpty read the map directly, and iteration is built over the map's entry
 * set.
 */
package bugsnag.performance;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.function.Predicate;

import entry.KeyValueEntry;
import extractors.KeyExtractor;
import iterables.EntryIterable;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import app.sequence.MappedIterator;
import app.sequence.MappedSequence;

public final class ReadOnlyCollection implements Collection, KMappedMarker {
    /**
     * The insertion-ordered backing store. It is public, so code holding the instance can also
     * change it directly.
     */
    public final LinkedHashMap map = new LinkedHashMap();

    @Override 
    public final boolean add(Object obj) {
        // The argument is cast before the throw, so an argument that is not an entry fails with
        // ClassCastException instead.
        KeyValueEntry element = (KeyValueEntry) obj;
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override 
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean contains(Object obj) {
        // An object that is not an entry gives false. Otherwise the value is compared with map.get
        // of the String key: with {a=1}, (a,1) is true, (a,2) false, and (b,null) true because get
        // returns null for a missing key.
        if (!(obj instanceof KeyValueEntry)) {
            return false;
        }
        KeyValueEntry element = (KeyValueEntry) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        String str = (String) element.key;
        return Intrinsics.areEqual(this.map.get(str), element.value);
    }

    @Override 
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty argument is always contained. Unlike contains, each element is cast without a
        // check, so one that is not an entry throws ClassCastException; the first value mismatch
        // returns false.
        if (elements.isEmpty()) {
            return true;
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            KeyValueEntry element = (KeyValueEntry) it.next();
            String str = (String) element.key;
            if (!Intrinsics.areEqual(this.map.get(str), element.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Wraps the map's entry set, in insertion order, in an EntryIterable and maps each entry
        // through KeyExtractor.INSTANCE. Each step yields whatever that extractor returns for the
        // entry.
        LinkedHashMap linkedHashMap = this.map;
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        Set entrySet = linkedHashMap.entrySet();
        Intrinsics.checkNotNullParameter(entrySet, "<this>");
        EntryIterable iterable = new EntryIterable(entrySet);
        KeyExtractor extractor = KeyExtractor.INSTANCE;
        MappedSequence sequence = new MappedSequence(iterable, extractor);
        return new MappedIterator(sequence);
    }

    @Override 
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    @Override 
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override 
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // A null value removes the key instead of storing it.
    public final void putOrRemove(String key, String value) {
        // Because null values are never stored, a null from map.get always means the key is
        // absent.
        if (value != null) {
            this.map.put(key, value);
        } else {
            this.map.remove(key);
        }
    }
}
