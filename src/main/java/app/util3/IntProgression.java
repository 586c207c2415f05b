package app.util3;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;

/**
 * Integers from first to last in steps of step; last is the final value reachable from start in whole steps.
 */
public class IntProgression implements Iterable {
	public final int first;
	public final int last;
	public final int step;

	public IntProgression(int start, int end, int step) {
		this.first = start;
		this.last = ProgressionUtilKt.getProgressionLastElement(start, end, step);
		this.step = step;
	}

	public boolean isEmpty() {
		return step > 0 ? first > last : first < last;
	}

	public Iterator iterator() {
		return new IntRangeIterator(first, last, step);
	}
}
