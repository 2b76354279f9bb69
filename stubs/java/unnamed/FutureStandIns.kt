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

        /** Modifier.then(element) (UpdateApiParser's indicator). */
        @JvmStatic fun q(modifier: Modifier, element: Modifier): Modifier = modifier.c(element)

        // ColorSchemeKeyTokens entries UpdateApiParser reads.
        @JvmField val y = ColorToken("y")
        @JvmField val E = ColorToken("E")
        @JvmField val l = ColorToken("l")
        @JvmField val s = ColorToken("s")
        @JvmField val j = ColorToken("j")
        @JvmField val r = ColorToken("r")
        @JvmField val B = ColorToken("B")
        @JvmField val K = ColorToken("K")
        @JvmField val o = ColorToken("o")
        @JvmField val v = ColorToken("v")
        @JvmField val A = ColorToken("A")
        @JvmField val J = ColorToken("J")
        @JvmField val n = ColorToken("n")
        @JvmField val u = ColorToken("u")
        @JvmField val D = ColorToken("D")
        @JvmField val M = ColorToken("M")
        @JvmField val q = ColorToken("q")
        @JvmField val x = ColorToken("x")
        @JvmField val z = ColorToken("z")
        @JvmField val I = ColorToken("I")
        @JvmField val m = ColorToken("m")
        @JvmField val t = ColorToken("t")
        @JvmField val F = ColorToken("F")
        @JvmField val C = ColorToken("C")
        @JvmField val L = ColorToken("L")
        @JvmField val p = ColorToken("p")
        @JvmField val w = ColorToken("w")
        @JvmField val G = ColorToken("G")
        @JvmField val H = ColorToken("H")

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
