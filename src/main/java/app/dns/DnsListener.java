/*
 * Marker interface with no methods; DnsTask casts its callback argument to it before calling the
 * helper.
 */
package app.dns;

public interface DnsListener {
}
