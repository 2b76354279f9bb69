// Stands in for kotlin.text's toULongOrNull (d0), answered as hq2 (ULong). Its Compose members
// belong to that stand-in.
package unnamed

object i70 {
    @JvmStatic
    fun d0(string: String): hq2? = string.toULongOrNull()?.let { hq2(it.toLong()) }
}
