// Stands in for androidx.concurrent / Guava AbstractFuture's atomic helper and the objects it updates
// (not served): vu0 the helper (G waiter next, H waiter thread, k listeners, l value, m waiters),
// m0 a waiter, n0 the future, j0 a listener (b the tombstone). AtomicFieldUpdaters is one helper.
package unnamed

abstract class vu0 {
    abstract fun G(affected: m0, next: m0?)

    abstract fun H(affected: m0, thread: Thread?)

    abstract fun k(affected: n0, oldValue: j0?): Boolean

    abstract fun l(affected: n0, oldValue: Any?, newValue: Any?): Boolean

    abstract fun m(affected: n0, oldValue: m0?, newValue: m0?): Boolean

    /** The merged class's Compose members: g is Modifier.background(color, shape), a a Box around content. */
    companion object {
        @JvmStatic fun g(modifier: Any?, color: Long, shape: Any?): ModifierChain = Modifiers.background(modifier, color, shape)

        @JvmStatic fun a(modifier: Any?, contentAlignment: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
            Material.container(modifier, content, composer)
    }
}

open class m0

open class n0

open class j0 {
    companion object {
        @JvmField
        val b = j0()
    }
}
