/*
 * Yields ints from first to last by step, boxing each one and ending after last is returned. A
 * positive step needs first <= last to produce anything. Any other step, including 0, needs first
 * >= last.
 */
package app.util3;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
   public final int step;
   public final int last;
   public boolean hasNext;
   public int nextValue;

   public final void unsupportedOperation() {
      throw new UnsupportedOperationException(
         "Operation is not supported for read-only collection"
      );
   }

   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean hasMore;
      if (step > 0) {
         if (first <= last) {
            hasMore = true;
         } else {
            hasMore = false;
         }
      } else if (first >= last) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      // hasNext is true while values remain. It is cleared after last is returned.
      this.hasNext = hasMore;
      int start;
      // An empty iterator starts at last with hasNext false, so nextInt reaches the last-value
      // branch and throws NoSuchElementException.
      if (!hasMore) {
         start = last;
      } else {
         start = first;
      }

      this.nextValue = start;
   }

   public boolean hasNext() {
      return this.hasNext;
   }

   public Object next() {
      return this.nextInt();
   }

   public final Object nextInt() {
      int value = this.nextValue;
      // The sequence ends only when nextValue equals last exactly. For example, 1 to 5 with step 2
      // returns 1, 3, 5 and then clears hasNext.
      if (value == this.last) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   public void remove() {
      this.unsupportedOperation();
   }
}
