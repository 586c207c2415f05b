package app.proto;

/** A protobuf message in its encoded form. */
public interface ProtoMessage {
    byte[] toByteArray();
}
