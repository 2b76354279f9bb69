package unnamed;

import java.util.AbstractList;

/** Stands in for Guava's ImmutableList: a is copyIntoArray, as in c03. */
public abstract class a03 extends AbstractList {
    public abstract int a(Object[] array);
}
