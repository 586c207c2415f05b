/*
 * Marker interface with no methods, implemented by the MVP activity and fragment bases.
 */
package app.view;

public interface Attachable {
}
