/*
 * List iterator over either a slice of an array (mode 0) or one value treated as a single-element
 * list (mode 1). The inherited cursor is used directly as the array index, with no start offset.
 */
package unnamed;

public final class SingleOrArrayIterator extends IteratorBase {
   public final int mode;
   public final Object value;

   public SingleOrArrayIterator(Object[] array, int index, int size) {
      super(index, size);
      this.mode = 0;
      this.value = array;
   }

   public SingleOrArrayIterator(int index, Object single) {
      super(index, 1);
      this.mode = 1;
      this.value = single;
   }

   @Override
   public final Object next() {
      switch (this.mode) {
         case 0: {
            Object element = null;
            if (this.hasNext()) {
               element = ((Object[]) this.value)[this.cursor++];
            } else {
               // If Diagnostics.noSuchElement returns, next returns null.
               Diagnostics.noSuchElement();
            }

            return element;
         }
         default: {
            Object element = null;
            if (this.hasNext()) {
               // The cursor still advances, keeping position tracking consistent with mode 0,
               // while the returned value never changes.
               this.cursor++;
               element = this.value;
            } else {
               Diagnostics.noSuchElement();
            }

            return element;
         }
      }
   }

   @Override
   public final Object previous() {
      switch (this.mode) {
         case 0: {
            Object element = null;
            if (this.hasPrevious()) {
               // Pre-decrement, so previous returns the element just before the cursor, the one
               // the last next call returned.
               element = ((Object[]) this.value)[--this.cursor];
            } else {
               Diagnostics.noSuchElement();
            }

            return element;
         }
         default: {
            Object element = null;
            if (this.hasPrevious()) {
               this.cursor--;
               element = this.value;
            } else {
               Diagnostics.noSuchElement();
            }

            return element;
         }
      }
   }
}
