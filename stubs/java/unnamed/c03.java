package unnamed;

import java.util.AbstractSet;

/**
 * Stands in for Guava's ImmutableSet, the base of MapBackedSet: a copies the elements into an array
 * from its start and answers the count (copyIntoArray); k is asList.
 */
public abstract class c03 extends AbstractSet {
    public c03(int unused) {
    }

    public abstract int a(Object[] array);

    public abstract a03 k();
}
