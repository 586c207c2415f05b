package app.packet;

/** A named, timestamped packet of data. */
public final class Packet {
    public String name;
    public String value;
    public long timestamp;
    public long sequence;
    public byte[] data = new byte[0];
}
