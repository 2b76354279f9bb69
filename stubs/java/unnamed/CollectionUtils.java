package unnamed;

/** Stands in for kotlin.collections array functions under invented names. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** ArraysKt.indexOf: the first index of element (equals), or -1. */
    public static int indexOf(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }

    /** ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex). */
    public static void shiftLeft(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex) over bytes. */
    public static void shiftBytes(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
