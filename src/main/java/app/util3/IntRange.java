/*
 * A closed int range with step 1; every empty range equals every other one.
 */
package app.util3;

public final class IntRange extends IntProgression {
	public static final IntRange EMPTY = new IntRange(1, 0);

	@Override
	public final boolean equals(Object other) {
		if (other instanceof IntRange) {
			return !isEmpty() || !((IntRange) other).isEmpty() ?
					first == ((IntRange) other).first &&
							last == ((IntRange) other).last
					: true;
		} else {
			return false;
		}
	}

	public IntRange(int start, int end) {
		super(start, end, 1);
	}

	@Override
	public final int hashCode() {
		// Empty ranges share -1, which keeps hashing consistent with equals. A non-empty 1..3
		// gives 1*31+3 = 34.
		return isEmpty() ? -1 : first * 31 + last;
	}

	@Override
	public final boolean isEmpty() {
		return first > last;
	}

	@Override
	public final String toString() {
		return first + ".." + last;
	}
}
