// Stands in for Compose helpers the compiled code reaches through ComposeSupport and ComposeRuntime:
// rememberComposableLambda (composableLambda / rememberComposableLambda / rememberLambda),
// materializeModifier, and the colour-space connector (ColorSpace.connect).
package unnamed

object ComposeSupport {
    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    @JvmStatic fun materialize(composer: Composer, modifier: Any?): ModifierChain = Modifiers.materialize(composer, modifier)

    /** ColorSpace.connect: only a colour space with itself has a conversion here. */
    @JvmStatic
    fun connect(source: ColorSpaceInfo, destination: ColorSpaceInfo): ColorConnector {
        require(source.id == destination.id) { "no conversion from $source to $destination" }
        return ColorConnector { it }
    }
}

object ComposeRuntime {
    /** AnimationVector.copy (step 4's VectorAnimation). */
    @JvmStatic fun a0(vector: nb): nb = vector.copy()

    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)
    @JvmStatic fun rememberComposableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)
}
