// Stands in for a merged helper class. Its Compose members: r0 is rememberComposableLambda, Y is
// Modifier.clickable(enabled, onClickLabel, role, onClick) with its $default mask. Its app member is
// formatCount.
package unnamed

object ux2 {
    @JvmStatic fun r0(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    /** App member (CopyDialogContent): the text of [key] with {count} filled in, formatted with [format] (the document language's digits). */
    @JvmStatic
    fun formatCount(navigation: Any, format: java.text.NumberFormat, key: String, count: Int): String =
        (navigation as NavigationViewModel).store.localize(key).replace("{count}", format.format(count.toLong()))

    @JvmStatic fun Y(modifier: Any?, enabled: Boolean, onClickLabel: Any?, onClick: Any?, mask: Int): ModifierChain =
        Modifiers.clickable(modifier, enabled, onClickLabel, onClick, mask)

    /** ChangeHandler kind 21's call: its library role is not known here; it gives the value back. */
    @JvmStatic fun V(value: Any?): Any? = value
}
