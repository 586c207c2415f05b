package app.common;

/** The seven parts a ChannelFactory is built from. */
public final class ProviderHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
