/*
 * Walks chars from first to last by step, handing each out as a boxed Character and stopping once
 * last has been returned. The constructor decides whether any value remains. nextChar then adds
 * step to nextValue until it equals last exactly. remove is not supported.
 */
package app.util3;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharRangeIterator implements Iterator, KMappedMarker {
   public final int step;
   public final int last;
   public boolean hasNext;
   public int nextValue;

   public final void unsupportedOperation() {
      throw new UnsupportedOperationException(
         "Operation is not supported for read-only collection"
      );
   }

   public CharRangeIterator(char first, char last, int step) {
      this.step = step;
      this.last = last;
      // comparison ends as -1, 0 or 1 for first below, equal to or above last. A positive step
      // yields values when first <= last. Any other step, including 0, yields values when first >=
      // last. For example, 'a', 'c' and step 1 give a, b, c.
      int comparison = -1;
      boolean hasMore = false;
      if (step > 0) {
         if (first >= last) {
            comparison = first == last ? 0 : 1;
         }

         if (comparison <= 0) {
            hasMore = true;
         }
      } else {
         if (first >= last) {
            comparison = first == last ? 0 : 1;
         }

         if (comparison >= 0) {
            hasMore = true;
         }
      }

      // hasNext is true while values remain.
      this.hasNext = hasMore;
      // For an empty range, nextValue starts at last, so the first nextChar call takes the
      // last-value branch and throws NoSuchElementException.
      if (!hasMore) {
         first = last;
      }

      this.nextValue = (int)first;
   }

   public boolean hasNext() {
      return this.hasNext;
   }

   public Object next() {
      return this.nextChar();
   }

   public final Object nextChar() {
      int value = this.nextValue;
      if (value == this.last) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.nextValue += this.step;
      }

      return (char)value;
   }

   public void remove() {
      this.unsupportedOperation();
   }
}
