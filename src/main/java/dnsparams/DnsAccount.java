package dnsparams;

/** HTTP DNS account of a lookup: id, key and token. */
public final class DnsAccount {
    public final String dnsId;
    public final String dnsKey;
    public final String token;

    public DnsAccount(String dnsId, String dnsKey, String token) {
        this.dnsId = dnsId;
        this.dnsKey = dnsKey;
        this.token = token;
    }
}
