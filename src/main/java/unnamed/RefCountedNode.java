/*
 * A list node whose one volatile int holds two counters. Pointers move it in steps of 65536, and
 * addPointer raises it by one. The node counts as removable when the packed value equals
 * getMaxPointers() and a next node exists. Writes go through an AtomicIntegerFieldUpdater.
 * Volatile reads and the compare-and-swap in tryAddPointer go through Unsafe, at the field offset
 * computed once in the static block.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;

public abstract class RefCountedNode extends ConcurrentListNode implements NodeHandle {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
    public static final long cleanedAndPointersOffset;
    public final long nodeId;
    // pointer count in the upper 16 bits, cleaned count in the lower bits
    private volatile int cleanedAndPointers$volatile;

    static {
        cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");
        try {
            cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public RefCountedNode(final long nodeId, final RefCountedNode refCountedNode, final int n) {
        super(refCountedNode);
        this.nodeId = nodeId;
        // The starting pointer count n is shifted into the upper half, so n = 2 stores 131072 and
        // the lower count starts at zero.
        this.cleanedAndPointers$volatile = n << 16;
    }

    /**
     * Rethrows any throwable unchecked through the generic cast and never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final boolean isRemovable() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, RefCountedNode.cleanedAndPointersOffset) == this.getMaxPointers() && this.getNext() != null;
    }

    public final boolean releasePointer() {
        // Removes one pointer and returns true when this leaves the value at getMaxPointers() with
        // a successor present.
        return RefCountedNode.cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getMaxPointers() && this.getNext() != null;
    }

    public abstract void handleChild(int index, CoroutineContext coroutineContext);

    public abstract int getMaxPointers();

    public final void addPointer() {
        // Raises the lower count by one and unlinks the node as soon as the value reaches
        // getMaxPointers(), without checking for a successor.
        if (RefCountedNode.cleanedAndPointersUpdater.incrementAndGet(this) == this.getMaxPointers()) {
            this.remove();
        }
    }

    public final boolean tryAddPointer() {
        int intVolatile;
        // Retries the compare-and-swap until it succeeds. It gives up only when the value equals
        // getMaxPointers() and a next node exists, and then returns false with nothing changed.
        do {
            intVolatile = UnsafeAccess.UNSAFE.getIntVolatile(this, RefCountedNode.cleanedAndPointersOffset);
            if (intVolatile == this.getMaxPointers()) {
                if (this.getNext() != null) {
                    return false;
                }
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, RefCountedNode.cleanedAndPointersOffset, intVolatile, intVolatile + 65536));
        return true;
    }
}
