/*
 * Stores ints unboxed in a growable array behind the boxed list API: data is the capacity and
 * count marks how many leading slots are live. Boxed entry points cast to Integer and hand off to
 * the int-level storage. Every mutator first calls ensureMutable, the check that the shared empty
 * instance, built with mutable false, passes through. add, addAll, remove and removeRange bump
 * modCount, and equals and addAll take array fast paths when the other side is also an IntList.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntList extends MutableListBase implements RandomAccess, IntValueList {
   public static final int[] emptyArray = new int[0];
   /**
    * One shared instance over the zero-length array, built with mutable false.
    */
   public static final IntList empty = new IntList(IntList.emptyArray, 0, false);
   public int[] data;
   /**
    * Live element count; slots from count up to data.length are spare capacity.
    */
   public int count;

   public IntList(int[] data, int count, boolean mutable) {
      super(mutable);
      this.data = data;
      this.count = count;
   }

   @Override
   public final IntList copyWithCapacity(int capacity) {
      // The copy must hold every live element, so a capacity below count is rejected; the copy is
      // always mutable and keeps the same count.
      if (capacity < this.count) {
         throw new IllegalArgumentException();
      }
      // Zero capacity reuses the shared empty array instead of allocating.
      int[] copy = capacity == 0 ? emptyArray : Arrays.copyOf(this.data, capacity);
      return new IntList(copy, this.count, true);
   }

   @Override
   public final boolean add(Object value) {
      // The cast throws for a non-Integer argument before anything is stored.
      this.addInt((Integer) value);
      return true;
   }

   @Override
   public final void add(int index, Object value) {
      int intValue = (Integer) value;
      this.ensureMutable();
      // Valid insert positions run from 0 to count inclusive; index == count appends.
      if (index >= 0) {
         int size = this.count;
         if (index <= size) {
            int shifted = index + 1;
            int[] data = this.data;
            int length = data.length;
            // With spare room the tail shifts one slot right in place, opening a gap at index.
            if (size < length) {
               System.arraycopy(data, index, data, shifted, size - index);
            } else {
               // Growth is 1.5x plus one with a floor of 10: length 4 grows to 10, length 20 to
               // 31; the head and tail are copied around the gap.
               int[] grown = new int[Math.max(length * 3 / 2 + 1, 10)];
               System.arraycopy(this.data, 0, grown, 0, index);
               System.arraycopy(this.data, index, grown, shifted, this.count - index);
               this.data = grown;
            }

            this.data[index] = intValue;
            this.count++;
            this.modCount++;
            return;
         }
      }

      // Any index below 0 or above count ends here.
      Diagnostics.fail("Index:" + index + ", Size:" + this.count);
   }

   @Override
   public final boolean addAll(Collection elements) {
      this.ensureMutable();
      // Other collection types fall back to the inherited element-by-element add.
      if (!(elements instanceof IntList)) {
         return super.addAll(elements);
      }
      IntList other = (IntList) elements;
      int otherCount = other.count;
      if (otherCount == 0) {
         return false;
      }
      int size = this.count;
      // Guards against size + otherCount overflowing int before the array is sized.
      if (Integer.MAX_VALUE - size < otherCount) {
         throw new OutOfMemoryError();
      }
      int newSize = size + otherCount;
      int[] data = this.data;
      if (newSize > data.length) {
         // Grows to exactly newSize, with no spare capacity left over.
         data = Arrays.copyOf(data, newSize);
         this.data = data;
      }

      // Appends at the old count, which is updated only after the copy.
      System.arraycopy(other.data, 0, data, this.count, other.count);
      this.count = newSize;
      this.modCount++;
      return true;
   }

   public final int getInt(int index) {
      this.checkIndex(index);
      return this.data[index];
   }

   @Override
   public final boolean contains(Object value) {
      return this.indexOf(value) != -1;
   }

   public final void addInt(int value) {
      this.ensureMutable();
      int size = this.count;
      int[] data = this.data;
      int length = data.length;
      if (size == length) {
         // Same growth rule as positional add: full at length 4 gives 10, at 20 gives 31.
         data = new int[Math.max(length * 3 / 2 + 1, 10)];
         System.arraycopy(this.data, 0, data, 0, this.count);
         this.data = data;
      }

      data[this.count++] = value;
   }

   public final void checkIndex(int index) {
      // Readable positions are 0 to count - 1; spare capacity beyond count is out of range.
      if (index >= 0 && index < this.count) {
         return;
      }

      Diagnostics.fail("Index:" + index + ", Size:" + this.count);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntList)) {
         // Non-IntList arguments use the inherited list equality.
         return super.equals(other);
      } else {
         IntList otherList = (IntList) other;
         if (this.count != otherList.count) {
            return false;
         } else {
            int[] otherData = otherList.data;

            // Only the first count slots are compared, so differing spare capacity does not affect
            // equality.
            for (int index = 0; index < this.count; ++index) {
               if (this.data[index] != otherData[index]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.data[index];
   }

   @Override
   public final int hashCode() {
      // Uses the 31 * hash + element formula of List.hashCode; since an Integer's hash is its
      // value, [1, 2] gives (31 + 1) * 31 + 2 = 994, matching boxed lists.
      int hash = 1;

      for (int index = 0; index < this.count; ++index) {
         hash = hash * 31 + this.data[index];
      }

      return hash;
   }

   @Override
   public final int indexOf(Object value) {
      // Anything that is not an Integer, null included, is never found and yields -1.
      if (value instanceof Integer) {
         int intValue = (Integer) value;
         int size = this.count;

         for (int index = 0; index < size; ++index) {
            if (this.data[index] == intValue) {
               return index;
            }
         }
      }

      return -1;
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      int[] data = this.data;
      int removed = data[index];
      int size = this.count;
      // Removing the last element needs no shift; otherwise the tail moves one slot left over it.
      if (index < size - 1) {
         System.arraycopy(data, index + 1, data, index, size - index - 1);
      }

      this.count--;
      this.modCount++;
      return removed;
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureMutable();
      // Shifts elements from toIndex onward down to fromIndex: count 5 with range [1, 3) moves
      // elements 3 and 4 to slots 1 and 2 and leaves count 3.
      if (toIndex >= fromIndex) {
         int[] data = this.data;
         System.arraycopy(data, toIndex, data, fromIndex, this.count - toIndex);
         this.count -= toIndex - fromIndex;
         this.modCount++;
         return;
      }

      Diagnostics.fail("toIndex < fromIndex");
   }

   @Override
   public final Object set(int index, Object value) {
      // The cast happens before the mutability and index checks, so a wrong type fails first.
      int intValue = (Integer) value;
      this.ensureMutable();
      this.checkIndex(index);
      int[] data = this.data;
      int previous = data[index];
      data[index] = intValue;
      return previous;
   }

   @Override
   public final int size() {
      return this.count;
   }
}
