// Stands in for buildList's result as the document screens (ComposeScreenLambda, CopyDialogContent)
// read it: a read-only list whose list iterator is `nm0` (gi.l).
package unnamed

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
