// Stands in for kotlinx.coroutines' CompletableDeferred() (b) and Okio's hex digit decoding (o)
// under a merged name; js is the CompletableDeferred it makes.
package unnamed

import kotlinx.coroutines.CompletableDeferred

object gp2 {
    @JvmStatic
    fun b(): js = js(CompletableDeferred())

    @JvmStatic
    fun o(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/** CompletableDeferred, and the real one: M is cancel, q is await. */
class js(private val deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    fun M(cause: java.util.concurrent.CancellationException?) = deferred.cancel(cause)

    suspend fun q(): Any? = deferred.await()
}
