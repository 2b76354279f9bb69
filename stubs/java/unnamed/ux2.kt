// Stands in for a merged helper class. Its Compose members: r0 is rememberComposableLambda, Y is
// Modifier.clickable(enabled, onClickLabel, role, onClick) with its $default mask.
package unnamed

object ux2 {
    @JvmStatic fun r0(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    @JvmStatic fun Y(modifier: Any?, enabled: Boolean, onClickLabel: Any?, onClick: Any?, mask: Int): ModifierChain =
        Modifiers.clickable(modifier, enabled, onClickLabel, onClick, mask)
}
