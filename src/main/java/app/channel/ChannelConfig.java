package app.channel;

/** Settings of a channel. */
public class ChannelConfig {
}
