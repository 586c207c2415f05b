package app.util3;

import java.util.Iterator;

import u3b29.u3515_2;

public abstract class CharProgression implements Iterable, u3515_2 {
   public final char first;
   public final char last;
   public final int step = 1;

   public CharProgression() {
      this.first = '\u0001';
      this.last = (char)u40fa.u19a3_2.㯕(1, 0, 1);
   }

   public final Iterator iterator() {
      return new CharRangeIterator(this.first, this.last, this.step);
   }
}
