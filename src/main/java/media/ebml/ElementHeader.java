/*
 * Pairs an element ID with its size, both fixed at construction.
 */
package media.ebml;

/** Element ID and size pair. */
public final class ElementHeader {
    public final int elementId;
    public final long elementSize;

    public ElementHeader(int elementId, long elementSize) {
        this.elementId = elementId;
        this.elementSize = elementSize;
    }
}
