// Stands in for a merged helper class. Its stdlib and kotlinx members: M is MutableStateFlow(value),
// m0 Char.isWhitespace. Its Compose members: r0 is rememberComposableLambda, Y is
// Modifier.clickable(enabled, onClickLabel, role, onClick) with its $default mask. Its app members
// belong to that step.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ux2 {
    @JvmStatic
    fun <T> M(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun m0(c: Char): Boolean = c.isWhitespace()

    @JvmStatic fun r0(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    @JvmStatic fun Y(modifier: Any?, enabled: Boolean, onClickLabel: Any?, onClick: Any?, mask: Int): ModifierChain =
        Modifiers.clickable(modifier, enabled, onClickLabel, onClick, mask)

    /** ChangeHandler kind 21's call: its library role is not known here; it gives the value back. */
    @JvmStatic fun V(value: Any?): Any? = value
}
