package app.channel;

/** Where a channel reads from. */
public class ChannelSource {
}
