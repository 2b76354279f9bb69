// Stands in for kotlin.text string functions under a merged name: t0 toLongOrNull, s0 toIntOrNull,
// r0 startsWith, l0 equals (ignoring case), p0 replace.
package unnamed

object xc2 {
    @JvmStatic
    fun t0(string: String): Long? = string.toLongOrNull()

    @JvmStatic
    fun s0(string: String): Int? = string.toIntOrNull()

    @JvmStatic
    fun r0(string: String, prefix: String, ignoreCase: Boolean): Boolean = string.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun l0(first: String?, second: String?): Boolean = first.equals(second, ignoreCase = true)

    @JvmStatic
    fun p0(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)
}
