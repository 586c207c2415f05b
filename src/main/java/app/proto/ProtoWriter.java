package app.proto;

import java.io.ByteArrayOutputStream;

/** Protobuf output: raw bytes and length-delimited messages. */
public class ProtoWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeByte(int value) {
        out.write(value);
    }

    /** The message's size as an unsigned varint, then its bytes. */
    public void writeMessage(ProtoMessage message) {
        byte[] bytes = message.toByteArray();
        int size = bytes.length;
        while ((size & -128) != 0) {
            writeByte((size & 127) | 128);
            size >>>= 7;
        }
        writeByte(size);
        out.write(bytes, 0, bytes.length);
    }
}
