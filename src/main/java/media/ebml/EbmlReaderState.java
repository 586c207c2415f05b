package media.ebml;

import java.util.ArrayDeque;

import source.DataSource;

/** Mutable reader state: source, position, depth, scratch buffer, element stack and varint reader. */
public final class EbmlReaderState {
    public final byte[] scratch = new byte[8];
    /**
     * Raw ArrayDeque: element types go unchecked, so callers must cast what they pop.
     */
    public final ArrayDeque elementStack = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();
    public DataSource source;
    /**
     * Mutable cursor shared by whoever holds this state; nothing in this class moves it.
     */
    public long position;
    public int depth;
    public int pendingLength;
}
