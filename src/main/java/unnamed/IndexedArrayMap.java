/*
 * Map over ArrayMapBase's hashes and array storage that adds cached entry, key and value views and
 * bulk key operations. Each view getter builds its view over this map on the first call, stores it
 * in a public field and returns that same object afterwards. putAll reserves room before inserting
 * through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

public final class IndexedArrayMap extends ArrayMapBase implements Map {
    public ArrayMapEntrySet entries;
    public ArrayMapKeySet keys;
    public ArrayMapValues values;

    @Override
    public final Set entrySet() {
        ArrayMapEntrySet entrySet = this.entries;
        if (entrySet == null) {
            entrySet = new ArrayMapEntrySet(this);
            this.entries = entrySet;
        }
        return entrySet;
    }

    /**
     * An empty collection yields true, and the loop stops at the first missing key.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only if size changed; for example, size 5 with two listed keys present ends at 3.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = super.size;
        for (Object obj : collection) {
            super.remove(obj);
        }
        return i != super.size;
    }

    @Override
    public final Set keySet() {
        ArrayMapKeySet keySet = this.keys;
        if (keySet == null) {
            keySet = new ArrayMapKeySet(this);
            this.keys = keySet;
        }
        return keySet;
    }

    @Override
    public final void putAll(Map map) {
        int i = super.size;
        int size = map.size() + i;
        int i2 = super.size;
        int[] iArr = this.hashes;
        // array is sized at twice the hash count, so sizes 3 and 4 give hashes of length 7 and
        // array of length 14.
        if (iArr.length < size) {
            this.hashes = Arrays.copyOf(iArr, size);
            this.array = Arrays.copyOf(this.array, size << 1);
        }
        if (super.size != i2) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ArrayMapValues valueCollection = this.values;
        if (valueCollection == null) {
            valueCollection = new ArrayMapValues(this);
            this.values = valueCollection;
        }
        return valueCollection;
    }

    public IndexedArrayMap(int i) {
        super(i);
    }
}
