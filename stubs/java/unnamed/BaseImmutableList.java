package unnamed;

import java.util.AbstractList;

/**
 * Stands in for Guava's ImmutableList (Guava is not served), the base of ArrayMapEntryView: a
 * read-only list whose subclass gives get and size.
 */
public abstract class BaseImmutableList extends AbstractList {
    public BaseImmutableList(int unused) {
    }
}
