package unnamed;

/**
 * Stands in for Guava's RegularImmutableMap as MapBackedSet reads it: get, and l the entry count.
 * ArrayMap is the same class as ArrayMapEntryView reads it.
 */
public abstract class i03 {
    public int l;

    public abstract Object get(Object key);
}
