package unnamed;

/** Stands in for Guava's Preconditions.checkElementIndex. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        // Unlike Guava, a negative index gets this less-than-size message and a negative size is
        // not rejected.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
