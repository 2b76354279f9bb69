// Stands in for a merged helper class. Its stdlib and kotlinx members: M is MutableStateFlow(value),
// m0 Char.isWhitespace. Its Compose and app members belong to those steps.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ux2 {
    @JvmStatic
    fun <T> M(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun m0(c: Char): Boolean = c.isWhitespace()
}
