package unnamed

/**
 * The app's root composable, a function of (composer, changed): a top bar with the title and its
 * actions (open another, settings), then the screen the navigation's state chooses. A required
 * update covers everything. Otherwise the newest destination or overlay wins: settings, licences,
 * paywall, sign-in, copy; without one (or under a paragraph), the document's status picks start,
 * loading, error or results.
 */
internal class RootScreen(private val controller: SubmitController) : Function2<Any?, Any?, Any?> {
    private val vm: NavigationViewModel get() = controller.coordinator

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val rc = composer as RenderContext
        val store = vm.store
        // Read here, so that a new status, new strings or an update's answer compose the screen again.
        val status = Effects.collectAsState(store.statusFlow, rc).getValue()
        Effects.collectAsState(store.stringsFlow, rc)
        val update = Effects.collectAsState(controller.updater.state, rc).getValue() as UpdateState
        val top = vm.overlays.lastOrNull()
        Ui.column(rc, ROOT, null, 0f) {
            Ui.group(rc, if (update.status == UpdateStatus.REQUIRED) 1 else 0) {
                if (update.status == UpdateStatus.REQUIRED) {
                    forcedUpdate(rc)
                } else {
                    topBar(rc, top)
                    Ui.group(rc, screenKey(top)) { screen(rc, top, status, update) }
                }
            }
        }
        return Unit
    }

    private fun screenKey(top: Destination?): Int = when (top) {
        is SettingsDestination -> 1
        is LicencesDestination -> 2
        is PaywallDestination -> 3
        is SignInDestination -> 4
        is CopyDestination -> 5
        else -> 0
    }

    /** The title, a close button while a screen is open over the document, and the actions row (SettingsNavLambda 12). */
    private fun topBar(rc: RenderContext, top: Destination?) {
        Ui.row(rc, BAR, Modifiers.padding(Modifiers.testTag(null, "ui.topBar"), 8f, 4f), 8f) {
            Material.content(SettingsNavLambda(vm, 16), rc)
            Ui.group(rc, if (top != null && top !is ParagraphDestination) 1 else 0) {
                if (top != null && top !is ParagraphDestination) {
                    val close = Ui.content { c -> Ui.text(c, vm.store.localize("close"), 0L) }
                    Material.button(CloseOverlay(vm, top), Modifiers.testTag(null, "ui.close"), true, close, rc)
                }
            }
            Material.content(SettingsNavLambda(vm, 12), rc)
        }
    }

    private fun screen(rc: RenderContext, top: Destination?, status: Any?, update: UpdateState) {
        when (top) {
            is SettingsDestination -> Material.content(SettingsNavLambda(vm, 1), rc)
            is LicencesDestination -> licences(rc)
            is PaywallDestination -> Material.content(SettingsNavLambda(vm, 4), rc)
            is SignInDestination -> signIn(rc)
            is CopyDestination -> copy(rc)
            else -> {
                if (update.status == UpdateStatus.AVAILABLE) updateNotice(rc)
                byStatus(rc, status, top as? ParagraphDestination)
            }
        }
    }

    private fun byStatus(rc: RenderContext, status: Any?, paragraph: ParagraphDestination?) {
        Ui.group(rc, statusKey(status)) {
            when (status) {
                is LoadingState -> Ui.row(rc, LOADING, Modifiers.padding(Modifiers.testTag(null, "ui.loading"), 16f, 16f), 12f) {
                    Material.progress(Modifiers.size(null, 20f), null, ThemeProviderKt.colors(rc).accent, rc)
                    Ui.text(rc, status.name, ThemeProviderKt.colors(rc).text)
                }
                is ErrorState -> Ui.screen(rc, ERROR, "ui.error") {
                    Ui.text(rc, status.message, ThemeProviderKt.colors(rc).errorColor)
                    start(rc)
                }
                is LoadedDocument -> {
                    DocumentSections.HighlightedGroup(vm, status.name, status.document, rc, 0)
                    if (paragraph != null) {
                        val request = rc.remember(paragraph) { InfoDialogState(paragraph) }
                        DocumentSections.ConfirmDialog(vm, request, rc, 0)
                    }
                }
                else -> Ui.screen(rc, START, "ui.start") { start(rc) }
            }
        }
    }

    private fun statusKey(status: Any?): Int = when (status) {
        is LoadingState -> 1
        is ErrorState -> 2
        is LoadedDocument -> 3
        else -> 0
    }

    /** Open a document (the system's file picker) or the sample; the ways to open one (SettingsRows' hints). */
    private fun start(rc: RenderContext) {
        Material.button(ActionHandler(vm, OPEN_DOCUMENT), Modifiers.testTag(null, "ui.start.open"), true, SettingsNavLambda(vm, 14), rc)
        Material.button(ActionHandler(vm, OPEN_SAMPLE), Modifiers.testTag(null, "ui.start.sample"), true, SettingsNavLambda(vm, 15), rc)
        Material.content(SettingsRows(vm, ThemeProviderKt.colors(rc), HINTS), rc)
    }

    /** The update feed's required update (ComposeScreenLambda mode 0). */
    private fun forcedUpdate(rc: RenderContext) {
        val state = rc.remember(controller.updater) { UpdateScreenState(controller.updater) }
        val screen = ComposeScreenLambda(state, ThemeProviderKt.colors(rc), vm, 0)
        Ui.column(rc, UPDATE, Modifiers.padding(Modifiers.testTag(null, "ui.update.required"), 24f, 24f), 16f) {
            Material.content(ComposeRuntime.composableLambda(UPDATE, screen, rc), rc)
        }
    }

    /** An optional update: its title and message, Update, and Later (which hides it until the next start). */
    private fun updateNotice(rc: RenderContext) {
        val later = rc.remember { MutableValue(false) }
        if (later.getValue() == true) return
        val colors = ThemeProviderKt.colors(rc)
        Ui.column(rc, NOTICE, Modifiers.padding(Modifiers.testTag(null, "ui.update"), 16f, 8f), 8f) {
            Material.content(SettingsNavLambda(vm, 0), rc)
            Ui.row(rc, NOTICE + 1, null, 8f) {
                val open = { controller.updater.openUpdate() }
                Material.button(open, Modifiers.testTag(null, "ui.update.open"), true, ClickActionHandler(vm, 0), rc)
                val dismiss = { later.setValue(true) }
                Material.button(dismiss, Modifiers.testTag(null, "ui.update.later"), true, ClickActionHandler(vm, 1), rc)
            }
        }
    }

    /** The copy screen (SignInAndCopyContent variant 0; its report is CopyDialogContent). */
    private fun copy(rc: RenderContext) {
        val store = vm.store
        val options = Effects.collectAsState(store.optionsFlow, rc)
        val copyState = Effects.collectAsState(store.copyStateFlow, rc)
        val pro = Effects.rememberUpdatedState(ProStatus(proOwned(rc)), rc)
        val saved = rc.remember { MutableValue(null) }
        val parts = rc.remember { ScreenTagFactory() }
        val content = SignInAndCopyContent(vm, ThemeProviderKt.colors(rc), parts, store, pro, options, copyState, saved)
        Ui.screen(rc, COPY, "ui.copy.screen") {
            Material.content(ComposeRuntime.composableLambda(COPY, content, rc), rc)
        }
    }

    /** The store's sign-in form (SignInAndCopyContent variant 1): e-mail, then the mailed code. */
    private fun signIn(rc: RenderContext) {
        val manager = purchaseManager() ?: return
        val store = rc.remember(manager) { StoreActions(manager) }
        val codeSent = rc.remember { MutableValue(false) }
        val email = rc.remember { MutableValue("") }
        val busy = rc.remember { MutableValue(false) }
        val error = rc.remember { MutableValue(null) }
        val code = rc.remember { MutableValue("") }
        val content = SignInAndCopyContent(vm, ThemeProviderKt.colors(rc), store, codeSent, email, busy, error, code)
        Ui.screen(rc, SIGN_IN, "ui.signin") {
            Material.content(ComposeRuntime.composableLambda(SIGN_IN, content, rc), rc)
        }
    }

    private fun proOwned(rc: RenderContext): Boolean {
        val manager = purchaseManager() ?: return false
        return (Effects.collectAsState(manager.state, rc).getValue() as PurchaseUiState).owned
    }

    /** The licences of the code the app is built from: each name, and its text where the app carries it. */
    private fun licences(rc: RenderContext) {
        val colors = ThemeProviderKt.colors(rc)
        Ui.screen(rc, LICENCES, "ui.licenses") {
            Ui.text(rc, vm.store.localize("licenses"), colors.text)
            for (notice in AppLauncherHelper.licenseNotices) {
                val (name, file) = notice as LicenseInfo<*, *>
                Ui.column(rc, LICENCES + 1, null, 4f) {
                    Ui.text(rc, name as String, colors.text)
                    val text = rc.remember(file) { licenceText(file as String) }
                    if (text != null) Ui.text(rc, text, colors.secondaryText)
                }
            }
        }
    }

    private fun licenceText(file: String): String? =
        RootScreen::class.java.getResourceAsStream("/licenses/$file")?.use { it.readBytes().toString(Charsets.UTF_8) }

    /** Closes the screen on top, as back does. */
    private class CloseOverlay(private val vm: NavigationViewModel, private val top: Destination) : Function0<Any?> {
        override fun invoke(): Any? {
            vm.overlays.remove(top)
            return Unit
        }
    }

    companion object {
        private const val ROOT = 0x600
        private const val BAR = 0x601
        private const val LOADING = 0x602
        private const val ERROR = 0x603
        private const val START = 0x604
        private const val UPDATE = 0x605
        private const val NOTICE = 0x606
        private const val COPY = 0x608
        private const val SIGN_IN = 0x609
        private const val LICENCES = 0x60a

        /** ActionHandler: run the open-document launcher (AppLauncherHelper.pendingCallback); open the sample. */
        private const val OPEN_DOCUMENT = 17
        private const val OPEN_SAMPLE = 7

        /** SettingsRows' privacy hints. */
        private const val HINTS = 9
    }
}
