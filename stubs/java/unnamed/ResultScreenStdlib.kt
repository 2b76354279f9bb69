// Stands in for the Kotlin stdlib helpers the document screens (ComposeScreenLambda, CopyDialogContent)
// call under invented names: throwIndexOverflow (CollectionChecks), substringBefore (StringSplitting),
// endsWith (TextMatching), and buildList's result, whose list iterator is `nm0` (gi.l).
package unnamed

object CollectionChecks {
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object StringSplitting {
    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}

object TextMatching {
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

/** ListBuilder's list iterator: reads only. */
class nm0(private val delegate: ListIterator<Any?>) : MutableListIterator<Any?>, ListIterator<Any?> by delegate {
    override fun add(element: Any?) = throw UnsupportedOperationException()
    override fun remove() = throw UnsupportedOperationException()
    override fun set(element: Any?) = throw UnsupportedOperationException()
}

/** A built list: read-only, its list iterators are nm0. */
class BuiltList(private val items: List<Any?>) : java.util.AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun listIterator(index: Int): MutableListIterator<Any?> = nm0(items.listIterator(index))
}
