// Stands in for kotlin.random.Random as RandomLongSource's base: a is nextLong, and the other draws
// take their bits from it.
package unnamed

import kotlin.random.Random

abstract class ht1(@Suppress("UNUSED_PARAMETER") unused: Int) : Random() {
    abstract fun a(): Long

    override fun nextLong(): Long = a()

    override fun nextBits(bitCount: Int): Int = ((a() ushr 32).toInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
