/*
 * Presents an ArrayMap's contents as a read-only list of key-value entries, building a fresh
 * immutable entry on each get from the map's backing array and reporting the map's current size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayMapEntryView extends BaseImmutableList {
   public final ArrayMap map;

   public ArrayMapEntryView(ArrayMap map) {
      super(1);
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ArrayMap map = this.map;
      IndexChecks.checkElementIndex(index, map.size);
      // keys and values alternate in the backing array
      Object[] entries = map.entries;
      // Entry n reads its key from slot 2n and its value from slot 2n+1, so index 3 reads slots 6
      // and 7; a null in either slot makes requireNonNull throw.
      int keyIndex = index + index;
      Object key = entries[keyIndex];
      Objects.requireNonNull(key);
      Object value = entries[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
