// Stands in for a merged helper class; its Compose members: S is mutableStateOf, a0 rememberUpdatedState.
package unnamed

object m90 {
    /** Step 7a (SuspendLambdaInvoker): kotlin.Result's throwOnFailure. */
    @JvmStatic fun e0(result: Any?) = ResultSupport.throwOnFailure(result)

    @JvmStatic fun S(value: Any?): ad1 = Effects.mutableStateOf(value)

    @JvmStatic fun a0(value: Any?, composer: Composer): ad1 = Effects.rememberUpdatedState(value, composer)
}
