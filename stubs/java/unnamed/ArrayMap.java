package unnamed;

/**
 * Stands in for Guava's RegularImmutableMap as ArrayMapEntryView reads it: entries alternate key and
 * value, size is the entry count.
 */
public final class ArrayMap {
    public final Object[] entries;
    public final int size;

    public ArrayMap(Object[] entries, int size) {
        this.entries = entries;
        this.size = size;
    }
}
