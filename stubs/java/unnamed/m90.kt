// Stands in for a merged helper class; its Compose members: S is mutableStateOf, a0 rememberUpdatedState.
package unnamed

object m90 {
    @JvmStatic fun S(value: Any?): MutableValue = Effects.mutableStateOf(value)

    @JvmStatic fun a0(value: Any?, composer: Composer): MutableValue = Effects.rememberUpdatedState(value, composer)

    /** Material3's TextFieldDecorationBox as UpdateApiParser calls it; the screens use Material.textField instead. */
    @JvmStatic fun a(value: String, innerTextField: Function2<Any?, Any?, Any?>, transformation: ok2, label: gt?, placeholder: Function2<Any?, Any?, Any?>?, singleLine: Boolean,
                     enabled: Boolean, interactionSource: bc1, padding: bk1, colors: ak2, container: gt, composer: Composer, changed: Int, changed1: Int): Unit =
        throw UnsupportedOperationException("the decoration box is not part of the composition stand-in")
}
