// Stands in for kotlin.text's number screening: i0 is true when the string reads as a Double
// (toDoubleOrNull).
package unnamed

object wc2 {
    @JvmStatic
    fun i0(string: String): Boolean = string.toDoubleOrNull() != null
}
