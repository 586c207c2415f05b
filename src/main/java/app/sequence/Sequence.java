/*
 * Minimal lazy-sequence contract: anything that can produce a new Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
