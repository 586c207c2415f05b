package app.util3;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable, KMappedMarker {
   public final char first;
   public final char last;
   public final int step = 1;

   public CharProgression() {
      this.first = '\u0001';
      this.last = (char)ProgressionUtilKt.getProgressionLastElement(1, 0, 1);
   }

   public final Iterator iterator() {
      return new CharRangeIterator(this.first, this.last, this.step);
   }
}
