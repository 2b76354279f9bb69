/*
 * Keeps entries in insertion order in a hash array and an interleaved key/value array, finding a
 * key by a linear scan and closing the gap left by a removal by shifting later entries down.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for androidx.collection's SimpleArrayMap, the base of IndexedArrayMap (ArrayMap):
 * hashes[i] is the hash of entry i, array[2i] its key and array[2i+1] its value. Keys are found by
 * their hash, then by equals.
 */
public abstract class ArrayMapBase extends AbstractMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    public ArrayMapBase(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        // This is a linear scan in insertion order. SimpleArrayMap keeps its hashes sorted and
        // searches them by binary search, so an entry's index here differs from the library's.
        for (int i = 0; i < size; i++) {
            if (hashes[i] == hash && Objects.equals(key, array[i << 1])) {
                return i;
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return array[index << 1];
    }

    public final Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public final Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public final Object removeAt(int index) {
        Object old = valueAt(index);
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if (size == hashes.length) {
            int capacity = Math.max(size * 2, 4);
            hashes = Arrays.copyOf(hashes, capacity);
            array = Arrays.copyOf(array, capacity << 1);
        }
        hashes[size] = key == null ? 0 : key.hashCode();
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void clear() {
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }
}
