/*
 * Value key over three class references, any of which may be null; equality compares the classes
 * by identity in order, so (A, B, null) and (B, A, null) differ.
 */
package cachekeys;

import java.util.Objects;

/** Key of up to three classes. */
public final class TypeKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public TypeKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypeKey)) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null slots, matching equals, which treats two null slots as equal.
        return Objects.hash(first, second, third);
    }
}
