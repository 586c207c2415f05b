package dnsparams;

/** Holds the lookup (a dnslookup.ContentSink) that an async task resolves. */
public final class ClickTarget {
    public final Object target;

    public ClickTarget(Object target) {
        this.target = target;
    }
}
