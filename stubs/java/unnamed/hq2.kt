// Stands in for kotlin.ULong boxed: g holds its bits.
package unnamed

class hq2(@JvmField val g: Long) {
    override fun equals(other: Any?): Boolean = other is hq2 && other.g == g

    override fun hashCode(): Int = g.hashCode()

    override fun toString(): String = g.toULong().toString()
}
