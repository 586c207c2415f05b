/*
 * Empty interface with no methods, usable as a type tag.
 */
package listeners;

public interface Marker {
}
