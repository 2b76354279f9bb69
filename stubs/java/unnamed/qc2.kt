// Stands in for kotlin.text functions under a merged name: K0 removePrefix, O0 split (see
// StringUtils.split), V0 take, W0 trim, v0 contains(char).
package unnamed

object qc2 {
    @JvmStatic
    fun K0(string: String, prefix: CharSequence): String = string.removePrefix(prefix)

    @JvmStatic
    fun O0(string: CharSequence, delimiters: CharArray, defaults: Int): List<String> = StringUtils.split(string, delimiters, defaults)

    @JvmStatic
    fun V0(count: Int, string: String): String = string.take(count)

    @JvmStatic
    fun W0(string: String): CharSequence = (string as CharSequence).trim()

    @JvmStatic
    fun v0(string: CharSequence, char: Char): Boolean = string.contains(char)
}
