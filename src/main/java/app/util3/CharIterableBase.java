/*
 * An empty abstract raw Iterable base that carries Kotlin's KMappedMarker.
 */
package app.util3;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharIterableBase implements Iterable, KMappedMarker {
}
