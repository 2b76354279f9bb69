// Stands in for kotlin.ULong boxed: g holds its bits; a compares two unboxed values.
package unnamed

class hq2(@JvmField val g: Long) {
    override fun equals(other: Any?): Boolean = other is hq2 && other.g == g

    override fun hashCode(): Int = g.hashCode()

    override fun toString(): String = g.toULong().toString()

    companion object {
        /** ULong equality of two unboxed values. */
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = first == second
    }
}
