// Stands in for kotlin.collections functions under an invented name: joinToString as compiled code
// calls it (prefix, postfix and transform null for their defaults), single, W = addAll.
package unnamed

object ListUtils {
    @JvmStatic
    fun joinToString(
        iterable: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String = iterable.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun single(list: List<*>): Any? = list.single()

    @JvmStatic
    fun W(collection: MutableCollection<Any?>, elements: Iterable<Any?>): Boolean = collection.addAll(elements)
}
