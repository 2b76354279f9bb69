// Stands in for androidx.collection ArrayMap's entry, key and value views (IndexedArrayMap's
// entrySet, keySet and values): live views over the map's entries by index.
package unnamed

private abstract class IndexIterator<T>(private val map: ArrayMapBase) : MutableIterator<T> {
    private var index = 0
    private var canRemove = false

    abstract fun elementAt(index: Int): T

    override fun hasNext(): Boolean = index < map.size

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        return elementAt(index++)
    }

    override fun remove() {
        check(canRemove)
        map.removeAt(--index)
        canRemove = false
    }
}

class ArrayMapEntrySet(private val map: IndexedArrayMap) : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
    override val size: Int get() = map.size

    /**
     * Adding entries always throws here, and addAll does too because it goes through add. In
     * androidx's ArrayMap, the entry set's addAll instead puts each entry into the map.
     */
    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> =
        object : IndexIterator<MutableMap.MutableEntry<Any?, Any?>>(map) {
            override fun elementAt(index: Int) = object : MutableMap.MutableEntry<Any?, Any?> {
                override val key: Any? get() = map.keyAt(index)
                override val value: Any? get() = map.valueAt(index)

                override fun setValue(newValue: Any?): Any? = map.setValueAt(index, newValue)

                override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

                override fun hashCode(): Int = key.hashCode() xor value.hashCode()

                override fun toString(): String = "$key=$value"
            }
        }
}

class ArrayMapKeySet(private val map: IndexedArrayMap) : AbstractMutableSet<Any?>() {
    override val size: Int get() = map.size

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun contains(element: Any?): Boolean = map.indexOfKey(element) >= 0

    override fun iterator(): MutableIterator<Any?> = object : IndexIterator<Any?>(map) {
        override fun elementAt(index: Int): Any? = map.keyAt(index)
    }
}

class ArrayMapValues(private val map: IndexedArrayMap) : AbstractMutableCollection<Any?>() {
    override val size: Int get() = map.size

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<Any?> = object : IndexIterator<Any?>(map) {
        override fun elementAt(index: Int): Any? = map.valueAt(index)
    }
}
