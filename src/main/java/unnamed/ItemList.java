/*
 * Keeps three parallel arrays, each with capacity 32, where index i of items, weights and flags
 * describes one entry, and size counts the slots in use. Removal shifts all three arrays together
 * so they stay aligned.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ItemList
{
    public int size;
    public Item[] items = new Item[32];
    public float[] weights = new float[32];
    public byte[] flags = new byte[32];
    public final ItemBuffer firstBuffer;
    public final ItemBuffer secondBuffer;

    public ItemList() {
        final int marker = ItemDefaults.marker;
        this.firstBuffer = new ItemBuffer();
        this.secondBuffer = new ItemBuffer();
    }

    /**
     * Finds the first matching entry with ArraysKt.indexOf, which compares with equals, and does
     * nothing if none is found. For size 3, removing index 0 copies indices 1 and 2 down to 0 and
     * 1 in every array, nulls items[2] so the old reference is dropped, and leaves size at 2.
     */
    public final void remove(final Item wm) {
        final int c0 = ArraysKt.indexOf(this.items, wm);
        if (c0 >= 0) {
            final Item[] items = this.items;
            final int n2 = c0 + 1;
            ArraysKt.copyInto(items, items, c0, n2, this.size);
            final Item[] items2 = this.items;
            final int size = this.size;
            items2[size - 1] = null;
            final float[] weights = this.weights;
            System.arraycopy(weights, n2, weights, c0, size - n2);
            final byte[] flags = this.flags;
            ArraysKt.copyInto(flags, flags, c0, n2, this.size);
            --this.size;
        }
    }
}
