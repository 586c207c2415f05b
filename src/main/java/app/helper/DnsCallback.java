/*
 * Receives a domain lookup's outcome: a resolved IP, or none.
 */
package app.helper;

public interface DnsCallback {
    void onResolved(String domain, String ip);
    void onUnresolved();
}
