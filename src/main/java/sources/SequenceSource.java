package sources;

import app.sequence.Sequence;

/** A Sequence handed to SequenceIterable as its source. */
public interface SequenceSource extends Sequence {
}
