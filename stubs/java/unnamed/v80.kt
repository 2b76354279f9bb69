// Stands in for a merged helper class; q is Kotlin's Intrinsics.areEqual. Its Compose members belong
// to that stand-in.
package unnamed

object v80 {
    @JvmStatic
    fun q(first: Any?, second: Any?): Boolean = first == second
}
