package unnamed

/**
 * The app's root composable, a function of (composer, changed): a top bar with the title and the
 * settings button, then the screen NavigationViewModel's state chooses. The newest destination or
 * overlay wins; without one, the document's status picks start, loading, error or results. A
 * required update covers everything but the top bar.
 */
internal class RootScreen(private val vm: NavigationViewModel) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as RenderContext
        val store = vm.store
        // Read here so that a new status or new strings compose the screen again.
        val status = Effects.collectAsState(store.statusFlow, c).getValue()
        Effects.collectAsState(store.stringsFlow, c)
        Material.container(null, content { topBar(c) }, c)
        val screen = content { screen(c, status) }
        Material.container(Modifiers.testTag(null, "ui.screen"), screen, c)
        return UnitValue.INSTANCE
    }

    /** The title, and SettingsNavLambda's settings button (its default kind). */
    private fun topBar(c: RenderContext) {
        row(c, BAR) {
            Lambdas.call(SettingsNavLambda(vm, 16), c, 0)
            Lambdas.call(SettingsNavLambda(vm, SETTINGS_BUTTON), c, 0)
        }
    }

    private fun screen(c: RenderContext, status: Any?) {
        when (val top = vm.overlays.lastOrNull()) {
            is AboutOverlay, is SettingsDestination -> group(c, 1) { settings(c) }
            else -> group(c, 0) { byStatus(c, status) }
        }
    }

    private fun byStatus(c: RenderContext, status: Any?) {
        when (status) {
            is LoadingState -> {
                Material.progress(Modifiers.testTag(null, "ui.loading"), null, 0L, c)
                Material.text(status.name, null, 0L, c)
            }
            is ErrorState -> Material.text(status.message, Modifiers.testTag(null, "ui.error"), 0L, c)
            else -> start(c)
        }
    }

    /** Open a document (the system's file picker), or open the bundled sample. */
    private fun start(c: RenderContext) {
        Material.button(ActionHandler(vm, OPEN_DOCUMENT), Modifiers.testTag(null, "ui.start.open"), true, SettingsNavLambda(vm, 14), c)
        Material.button(ActionHandler(vm, OPEN_SAMPLE), Modifiers.testTag(null, "ui.start.sample"), true, SettingsNavLambda(vm, 15), c)
    }

    private fun settings(c: RenderContext) {
        Lambdas.call(SettingsNavLambda(vm, 1), c, 0)
    }

    private fun group(c: RenderContext, key: Int, body: () -> Unit) {
        c.startReplaceGroup(key)
        body()
        c.end(false)
    }

    private fun row(c: RenderContext, key: Int, body: () -> Unit) {
        c.openNode(key, UiNode.Kind.LAYOUT, null).policy = RowPolicy(null, null)
        body()
        c.closeNode()
    }

    /** A content lambda for the Material helpers. */
    private fun content(body: () -> Unit) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            body()
            return UnitValue.INSTANCE
        }
    }

    companion object {
        private const val BAR = 2001

        /** SettingsNavLambda's settings button: any kind past its last numbered one. */
        private const val SETTINGS_BUTTON = 19

        /** ActionHandler: run the open-document launcher; open the sample. */
        private const val OPEN_DOCUMENT = 17
        private const val OPEN_SAMPLE = 6
    }
}
