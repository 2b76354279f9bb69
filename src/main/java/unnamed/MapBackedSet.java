/*
 * Presents a set in which membership and size come from the map i03, while iteration, array
 * copying and k() use the separate h03 list. contains is true only when map.get returns non-null,
 * so a key mapped to null counts as absent.
 */
package unnamed;

import java.util.Iterator;

public final class MapBackedSet extends c03 {
   public final transient i03 map;
   public final transient h03 elements;

   public MapBackedSet(i03 map, h03 elements) {
      super(1);
      this.map = map;
      this.elements = elements;
   }

   @Override
   public final int a(Object[] array) {
      return this.elements.a(array);
   }

   @Override
   public final boolean contains(Object value) {
      boolean found;
      if (this.map.get(value) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      return this.elements.listIterator(0);
   }

   @Override
   public final a03 k() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.map.l;
   }
}
