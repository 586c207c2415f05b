package app.proto;

/** A protobuf message in its encoded form. */
public interface Message2 {
    byte[] toByteArray();
}
