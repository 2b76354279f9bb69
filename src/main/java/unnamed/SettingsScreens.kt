package unnamed

import kotlinx.coroutines.flow.StateFlow

// The settings and store screens and the paywall's parts (ComposeRuntime's app members), the link
// headings (PreferenceRowGroup.Header/Footer) and the copy options' check rows (ComposeSupport.checkRow).
// They emit nodes through the composition stand-in (ScreenParts.kt), like the compiled screens do.

/** The purchase manager of the running app, when purchases are on. */
internal fun purchaseManager(): PurchaseManager? = SubmitController.instance?.purchase?.value as PurchaseManager?

internal object SettingsScreens {
    /** The settings screen: the Pro section, help and legal links, usage sharing, about, the recommended apps, privacy hints and the version. */
    @JvmStatic
    fun settings(viewModel: NavigationViewModel, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e771) {
            val colors = ThemeProviderKt.colors(rc)
            Ui.screen(rc, 0x5e772, "ui.settings.screen") {
                SettingsHeadings.header(viewModel, rc)
                val manager = purchaseManager()
                if (manager != null) {
                    Ui.group(rc, 0x5e773) {
                        val ui = collect(manager.state, rc)
                        val pro = Effects.rememberUpdatedState(ProState.of(ui), rc)
                        val actions = rc.remember(manager) { PurchaseActions(manager) }
                        val deleteAsked = rc.remember { MutableValue(false) }
                        card(rc, 1, "ui.settings.pro", SettingsProPanel(viewModel, colors, actions, pro, deleteAsked))
                        if (deleteAsked.getValue() == true) deleteDialog(rc, viewModel, colors, actions, deleteAsked)
                    }
                }
                card(rc, 2, "ui.settings.word", SettingsRows(viewModel, colors, 7))
                card(rc, 3, "ui.settings.links", SettingsRows(viewModel, colors, 8))
                shareUsage(viewModel, rc)
                card(rc, 4, "ui.settings.about", SettingsRows(viewModel, colors, 6))
                // Each app's store page: openStoreOrUrl opens it in the store app (market://), else on the web.
                val families = rc.remember { AppLauncherHelper.recommendedApps.map { FamilyItem((it as AppLinkInfo).name, STORE_PAGE + it.packageName) } }
                card(rc, 5, "ui.settings.apps", ComposeScreenLambda(families, colors, viewModel, 5))
                Material.content(ComposeRuntime.composableLambda(0x5e774, SettingsRows(viewModel, colors, 9), rc), rc)
                SettingsHeadings.footer(viewModel, rc)
            }
        }
    }

    /** Usage sharing (telemetry and crash reports): the switch stores the consent, which starts or stops both. */
    private fun shareUsage(viewModel: NavigationViewModel, rc: RenderContext) {
        val sharing = viewModel.tracker
        val on = Effects.collectAsState(sharing.shareUsageFlow, rc).getValue() == true
        val change = { value: Boolean -> sharing.setShareUsage(value) }
        CheckRows.checkRow(viewModel, "shareUsage", on, "shareUsage", CoroutineLauncher.testTag(null, "ui.settings.shareUsage"), change, rc, 0, 0)
    }

    /** The store screen: the paywall, and the code dialog its "I have a code" opens. */
    @JvmStatic
    fun store(viewModel: NavigationViewModel, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e775) {
            val manager = purchaseManager()
            if (manager != null) {
                val colors = ThemeProviderKt.colors(rc)
                val ui = collect(manager.state, rc)
                val message = rc.remember { MutableValue(null) }
                val codeAsked = rc.remember { MutableValue(false) }
                val actions = rc.remember(manager) { PurchaseActions(manager) }
                val paywall = Effects.rememberUpdatedState(PaywallState.of(ui, message.getValue() as String?), rc)
                Ui.screen(rc, 0x5e776, "ui.paywall.screen") {
                    val screen = PaywallScreen(viewModel, colors, paywall, actions, ui.mode == PurchaseSource.WEB, codeAsked)
                    Material.content(ComposeRuntime.composableLambda(0x5e777, screen, rc), rc)
                }
                if (codeAsked.getValue() == true) codeDialog(rc, viewModel, manager, codeAsked, message)
            }
        }
    }

    private const val STORE_PAGE = "https://play.google.com/store/apps/details?id="

    private fun collect(flow: StateFlow<PurchaseUiState>, rc: RenderContext): PurchaseUiState =
        Effects.collectAsState(flow, rc).getValue() as PurchaseUiState

    private fun card(rc: RenderContext, key: Int, tag: String, content: Any) =
        ThemeProviderKt.SectionCard(CoroutineLauncher.testTag(null, tag), ComposeRuntime.composableLambda(0x5e780 + key, content, rc), rc, 0, 0)

    /** Asks before deleting the account (the Pro section's delete button). */
    private fun deleteDialog(rc: RenderContext, viewModel: NavigationViewModel, colors: ThemeColors, actions: PurchaseActions, asked: MutableValue) {
        val close = { asked.setValue(false) }
        Material.dialog(
            close,
            CoroutineLauncher.testTag(null, "ui.settings.delete"),
            listOf(
                ComposeRuntime.composableLambda(0x5e790, SettingsNavLambda(viewModel, 7), rc),
                ComposeRuntime.composableLambda(0x5e791, SettingsNavLambda(viewModel, 8), rc),
                Ui.content { c ->
                    val confirm = { actions.deleteAccount(); asked.setValue(false) }
                    Material.button(confirm, CoroutineLauncher.testTag(null, "ui.settings.delete.confirm"), true,
                        ComposeRuntime.composableLambda(0x5e792, SettingsRows(viewModel, colors, 5), c), c)
                    Material.button(close, null, true, ComposeRuntime.composableLambda(0x5e793, ClickActionHandler(viewModel, 16), c), c)
                },
            ),
            rc,
        )
    }

    /** Redeems a store code (SuspendTask kind 8); an accepted code closes the dialog, and the answer shows on the paywall. */
    private fun codeDialog(rc: RenderContext, viewModel: NavigationViewModel, manager: PurchaseManager, asked: MutableValue, message: MutableValue) {
        val code = rc.remember { MutableValue("") }
        val busy = rc.remember { MutableValue(false) }
        val close = { asked.setValue(false) }
        Material.dialog(
            close,
            CoroutineLauncher.testTag(null, "ui.paywall.codeDialog"),
            listOf(
                ComposeRuntime.composableLambda(0x5e7a0, SettingsNavLambda(viewModel, 5), rc),
                Ui.content { c ->
                    val onChange = { value: String -> code.setValue(value) }
                    Material.textField(code.getValue() as String, onChange, CoroutineLauncher.testTag(null, "ui.paywall.codeField"), busy.getValue() != true,
                        ComposeRuntime.composableLambda(0x5e7a1, SettingsNavLambda(viewModel, 3), c), true, c)
                },
                Ui.content { c ->
                    val check = {
                        if (busy.getValue() != true && (code.getValue() as String).isNotBlank()) {
                            busy.setValue(true)
                            val task = SuspendTask(StoreCodeService(manager), { close() }, code, busy, message, null, 8)
                            CoroutineLauncher.launch(manager.scope, manager.dispatcher, task, 0)
                        }
                    }
                    Material.button(check, CoroutineLauncher.testTag(null, "ui.paywall.codeCheck"), busy.getValue() != true,
                        ComposeRuntime.composableLambda(0x5e7a2, ClickActionHandler(viewModel, 17), c), c)
                    Material.button(close, null, true, ComposeRuntime.composableLambda(0x5e7a3, ClickActionHandler(viewModel, 25), c), c)
                },
            ),
            rc,
        )
    }

    /** A product to buy: a button tagged [tag] with the title, and the detail under it; buying signed out opens the sign-in first. */
    @JvmStatic
    fun purchaseOption(viewModel: NavigationViewModel, actions: PurchaseActions, productId: String, title: String, detail: String?, tag: String, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e7b0) {
            val colors = ThemeProviderKt.colors(rc)
            Ui.column(rc, 0x5e7b1, null, 4f) {
                val onClick = { actions.buy(productId) { viewModel.recordEvent(SignInDestination) } }
                Material.button(onClick, CoroutineLauncher.testTag(null, tag), true, Ui.content { c -> Ui.text(c, title, 0L) }, rc)
                if (detail != null) Ui.text(rc, detail, colors.secondaryText)
            }
        }
    }

    /** A purchase under way: the wait for the web payment (ComposeScreenLambda mode 2), else a spinner while the checkout opens. */
    @JvmStatic
    fun purchaseProgress(viewModel: NavigationViewModel, actions: PurchaseActions, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e7c0) {
            val colors = ThemeProviderKt.colors(rc)
            if (actions.manager.state.value.purchaseState == PurchaseState.AWAITING_PAYMENT) {
                Material.content(ComposeRuntime.composableLambda(0x5e7c2, ComposeScreenLambda(viewModel, colors, actions), rc), rc)
            } else {
                Ui.row(rc, 0x5e7c1, CoroutineLauncher.testTag(null, "ui.paywall.progress"), 12f) {
                    Material.progress(Modifiers.size(null, 20f), null, colors.accent, rc)
                }
            }
        }
    }

    /** The paywall's comparison of the free version with Pro (SettingsRows 0, which sizes to the width). */
    @JvmStatic
    fun detailsSection(viewModel: NavigationViewModel, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e7d0) {
            val colors = ThemeProviderKt.colors(rc)
            val node = rc.openNode(0x5e7d1, UiNode.Kind.LAYOUT, CoroutineLauncher.testTag(null, "ui.paywall.details"))
            node.policy = Layouts.column(null, null)
            Lambdas.call(ComposeRuntime.composableLambda(0x5e7d2, SettingsRows(viewModel, colors, 0), rc), rc.contentScope, rc, 0)
            rc.closeNode()
        }
    }

    /** One offer: its icon and title in [color], then its features. */
    @JvmStatic
    fun offerCard(title: String, icon: Any?, color: Long, features: List<*>, modifier: Any?, composer: Composer) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e7e0) {
            val colors = ThemeProviderKt.colors(rc)
            Ui.column(rc, 0x5e7e1, modifier, 8f) {
                IconRows.row(rc, icon, title, color, color, null)
                for (feature in features) IconRows.row(rc, AppIcons.check, feature as String?, colors.accent, colors.text, null)
            }
        }
    }
}

/** The settings' heading and foot (PreferenceRowGroup.Header and Footer). */
internal object SettingsHeadings {
    @JvmStatic
    fun header(viewModel: NavigationViewModel, composer: Composer) {
        val rc = composer as RenderContext
        Material.text(viewModel.store.localize("settings"), CoroutineLauncher.testTag(null, "ui.settings.title"), ThemeProviderKt.colors(rc).text, rc)
    }

    /** The app's name and version. */
    @JvmStatic
    fun footer(viewModel: NavigationViewModel, composer: Composer) {
        val rc = composer as RenderContext
        Material.text(viewModel.store.localize("title") + " " + viewModel.tracker.source, CoroutineLauncher.testTag(null, "ui.settings.version"),
            ThemeProviderKt.colors(rc).tertiaryText, rc)
    }
}

internal object CheckRows {
    /** A copy option: its label and a switch; a tap on the row turns it too. */
    @JvmStatic
    fun checkRow(viewModel: NavigationViewModel, labelKey: String, checked: Boolean, id: String, modifier: Any?, onChange: Any?, composer: Composer, changed: Int, default: Int) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e820) {
            val colors = ThemeProviderKt.colors(rc)
            val toggle = { Lambdas.call(onChange, !checked) }
            Ui.row(rc, 0x5e821, Modifiers.clickable(modifier, true, null, toggle, 0), 12f) {
                Ui.text(rc, viewModel.store.localize(labelKey), colors.text, Modifiers.weight())
                Material.toggle(checked, onChange, null, true, rc)
            }
        }
    }
}

/** The sample, in a document panel's source state. */
object SourceKind {
    @JvmField val instance: SourceState = NoSource
}
