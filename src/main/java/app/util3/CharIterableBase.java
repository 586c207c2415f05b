package app.util3;

import u3b29.u3515_2;

/**
 * Has no members. Concrete subclasses must supply iterator().
 */
public abstract class CharIterableBase implements Iterable, u3515_2 {
}
