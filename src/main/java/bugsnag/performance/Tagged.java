/*
 * Empty marker interface: implementing it adds a type but no methods.
 */
package bugsnag.performance;

public interface Tagged {
}
