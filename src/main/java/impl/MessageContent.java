package impl;

/** Content of a DialogerImpl that has no view of its own: the dialog shows just its message. */
public final class MessageContent {
}
