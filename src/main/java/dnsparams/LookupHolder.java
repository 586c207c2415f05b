package dnsparams;

/** Holds the lookup (a dnslookup.LookupParams) that an async task resolves. */
public final class LookupHolder {
    public final Object target;

    public LookupHolder(Object target) {
        this.target = target;
    }
}
