/*
 * A single shared Object constant that code can use as a common synchronization monitor.
 */
package app.constants;

public abstract class LockHolder {
	public static final Object LOCK = new Object();
}
