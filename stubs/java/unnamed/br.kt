// Stands in for kotlin.collections functions under a merged name: e0 joinToString (see ListUtils),
// Z first, h0 maxOrNull.
package unnamed

object br {
    @JvmStatic
    fun e0(
        iterable: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int,
    ): String = ListUtils.joinToString(iterable, separator, prefix, postfix, transform, defaults)

    @JvmStatic
    fun <T> Z(list: List<T>): T = list.first()

    @JvmStatic
    fun <T : Comparable<T>> h0(iterable: Iterable<T>): T? = iterable.maxOrNull()
}
