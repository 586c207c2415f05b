/*
 * Contract for objects that can be told to refresh themselves.
 */
package lazy;

public interface Refreshable {
	void refresh();
}
