package markers;

/** Marks a read-only collection type (iterators and iterables whose remove is unsupported). */
public interface CollectionMarker {
}
