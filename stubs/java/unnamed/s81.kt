// Stands in for a merged helper class. Its Compose members: b is CompositionLocalProvider(value, content),
// B rememberScrollState, H Modifier.verticalScroll.
package unnamed

object s81 {
    @JvmStatic fun b(value: ProvidedValue, content: Any?, composer: Composer, changed: Int) = Material.provide(value, content, composer)

    @JvmStatic fun B(composer: Composer): i22 = Modifiers.rememberScrollState(composer)

    @JvmStatic fun H(modifier: Any?, state: IntWrapper): ModifierChain = Modifiers.verticalScroll(modifier, state)

    /** Dp.VectorConverter, handed to cb.a. */
    @JvmField val E = Any()

    /** The hardware-key mapping (ActionInvoker's key input): the stand-in host edits text in
     *  plain EditTexts, so no key event maps to a command here. */
    @JvmField val o: KeyMapping = object : KeyMapping {
        override fun j(event: android.view.KeyEvent): rz0? = null
    }
}
