// Stands in for kotlinx.coroutines internals that RefCountedNode (a copy of Segment) extends:
// ConcurrentLinkedListNode (ConcurrentListNode), NotCompleted (NodeHandle) and the Unsafe access
// (UnsafeAccess). Not public in kotlinx; only the members called are here.
package unnamed

import java.util.concurrent.atomic.AtomicReference

abstract class ConcurrentListNode(prev: ConcurrentListNode?) {
    private val nextRef = AtomicReference<ConcurrentListNode?>(null)
    private val prevRef = AtomicReference(prev)

    abstract fun isRemovable(): Boolean

    fun getNext(): ConcurrentListNode? = nextRef.get()

    fun trySetNext(value: ConcurrentListNode): Boolean = nextRef.compareAndSet(null, value)

    /** Unlinks this node between its nearest neighbours that are not removable; the tail stays. */
    fun remove() {
        while (true) {
            var next = getNext() ?: return
            var prev = prevRef.get()
            while (prev != null && prev.isRemovable()) prev = prev.prevRef.get()
            while (next.isRemovable()) next = next.getNext() ?: break
            next.prevRef.updateAndGet { if (it == null) null else prev }
            if (prev != null) prev.nextRef.set(next)
            if (next.isRemovable() && next.getNext() != null) continue
            if (prev != null && prev.isRemovable()) continue
            return
        }
    }
}

interface NodeHandle

object UnsafeAccess {
    @JvmField
    val UNSAFE: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as sun.misc.Unsafe
    }
}
