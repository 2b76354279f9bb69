// Stands in for Compose helpers the compiled code reaches through ComposeSupport and ComposeRuntime:
// rememberComposableLambda (composableLambda / rememberComposableLambda / rememberLambda),
// materializeModifier, and the colour-space connector (ColorSpace.connect). Both objects also carry
// app composables the screens call by these names; those hand on to the app's SettingsScreens and
// CheckRows (both objects are internal, as those take the internal NavigationViewModel).
package unnamed

internal object ComposeSupport {
    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    @JvmStatic fun materialize(composer: Composer, modifier: Any?): ModifierChain = Modifiers.materialize(composer, modifier)

    /** ColorSpace.connect: only a colour space with itself has a conversion here. */
    @JvmStatic
    fun connect(source: ColorSpaceInfo, destination: ColorSpaceInfo): ColorConnector {
        require(source.id == destination.id) { "no conversion from $source to $destination" }
        return ColorConnector { it }
    }

    /** A copy option's check row (SettingsProPanel kind 0). */
    @JvmStatic fun checkRow(viewModel: NavigationViewModel, labelKey: String, checked: Boolean, id: String, modifier: Any?, onChange: Any?, composer: Composer, changed: Int, default: Int) =
        CheckRows.checkRow(viewModel, labelKey, checked, id, modifier, onChange, composer, changed, default)
}

internal object ComposeRuntime {
    /** AnimationVector.copy (VectorAnimation). */
    @JvmStatic fun a0(vector: nb): nb = vector.copy()

    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)
    @JvmStatic fun rememberComposableLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: Composer): Dispatcher = Dispatcher(key, lambda)

    // The app's screens and paywall parts.
    @JvmStatic fun SettingsScreen(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsScreens.settings(viewModel, composer)
    @JvmStatic fun StoreScreen(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsScreens.store(viewModel, composer)
    @JvmStatic fun purchaseOption(viewModel: NavigationViewModel, actions: PurchaseActions, productId: String, title: String, detail: String?, tag: String, composer: Composer, changed: Int) =
        SettingsScreens.purchaseOption(viewModel, actions, productId, title, detail, tag, composer)
    @JvmStatic fun purchaseProgress(viewModel: NavigationViewModel, actions: PurchaseActions, composer: Composer, changed: Int) =
        SettingsScreens.purchaseProgress(viewModel, actions, composer)
    @JvmStatic fun detailsSection(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsScreens.detailsSection(viewModel, composer)
    @JvmStatic fun offerCard(title: String, icon: Any?, color: Long, features: List<*>, modifier: Any?, composer: Composer, changed: Int) =
        SettingsScreens.offerCard(title, icon, color, features, modifier, composer)
}
