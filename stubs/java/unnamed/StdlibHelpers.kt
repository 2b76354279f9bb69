// Stands in for Kotlin stdlib functions and objects under the app's other names. Each
// member hands on to the stdlib function named in its comment.
package unnamed

/**
 * kotlin.text.Charsets. Java files read it unimported; Kotlin files of this package now see this one,
 * which holds the same Charset objects.
 */
object Charsets {
    @JvmField val UTF_8: java.nio.charset.Charset = kotlin.text.Charsets.UTF_8
    @JvmField val UTF_16: java.nio.charset.Charset = kotlin.text.Charsets.UTF_16
    @JvmField val UTF_16BE: java.nio.charset.Charset = kotlin.text.Charsets.UTF_16BE
    @JvmField val UTF_16LE: java.nio.charset.Charset = kotlin.text.Charsets.UTF_16LE
    @JvmField val US_ASCII: java.nio.charset.Charset = kotlin.text.Charsets.US_ASCII
    @JvmField val ISO_8859_1: java.nio.charset.Charset = kotlin.text.Charsets.ISO_8859_1
}

/** kotlin.Pair, read through the fields first and second; the real one is final. pk1 is its other name. */
open class LicenseInfo<out A, out B>(@JvmField val first: A, @JvmField val second: B) {
    operator fun component1(): A = first

    operator fun component2(): B = second

    fun toPair(): Pair<A, B> = Pair(first, second)

    override fun equals(other: Any?): Boolean = other is LicenseInfo<*, *> && other.first == first && other.second == second

    override fun hashCode(): Int = toPair().hashCode()

    override fun toString(): String = toPair().toString()
}

/** kotlin.Pair (see LicenseInfo). */
class pk1<out A, out B>(first: A, second: B) : LicenseInfo<A, B>(first, second)

/** toMap over a list of pairs. */
object MapUtils {
    @JvmStatic
    fun toMap(pairs: Iterable<LicenseInfo<*, *>>): Map<Any?, Any?> = pairs.map { it.toPair() }.toMap()
}

/** emptyList(). */
object EmptyList : List<Any?> by emptyList()

/** kotlin.text functions as compiled code calls them. */
object StringUtils {
    /** split(delimiters) with ignoreCase and limit left at their defaults (compiled split$default). */
    @JvmStatic
    fun split(string: CharSequence, delimiters: CharArray, @Suppress("UNUSED_PARAMETER") defaults: Int): List<String> =
        string.split(*delimiters)

    @JvmStatic
    fun trim(string: String): CharSequence = (string as CharSequence).trim()

    @JvmStatic
    fun parseInt(string: String): Int? = string.toIntOrNull()

    @JvmStatic
    fun parseLong(string: String): Long? = string.toLongOrNull()

    @JvmStatic
    fun replace(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)
}

/** kotlinx.coroutines.sync.Semaphore(1): acquire and release. */
class CompletionLatch : kotlinx.coroutines.sync.Semaphore by kotlinx.coroutines.sync.Semaphore(1)
