package unnamed

// ComposeScreenLambda's data and lambdas (the forced update, the wait for a web payment, the recommended
// apps, a titled message) and the top bar's actions row (ScreenItemRow, SettingsNavLambda kind 12).

/** The update configuration as the forced-update screen reads it. */
interface RemoteConfig {
    fun getUpdateInfo(): UpdateInfo?
}

/** The update feed's answer as the forced-update screen reads it: where the update is, and a message per language tag. */
open class UpdateInfo(@JvmField val url: String?, @JvmField val messages: Map<String, String>)

/** The forced-update screen's state: the update manager, whose feed's message it shows and whose update it opens. */
class UpdateScreenState(@JvmField val manager: UpdateManager) : RemoteConfig {
    @JvmField val config: RemoteConfig = this

    override fun getUpdateInfo(): UpdateInfo? = manager.state.value.info?.let { UpdateInfo(it.url, it.messages) }
}

/** Update: opens the update (UpdateManager.openUpdate). */
class UpdateClickLambda(private val state: UpdateScreenState, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.manager.openUpdate()
        return Unit
    }
}

/** Check payment: asks the licence whether the web payment went through. */
internal class StoreButtonAction(private val viewModel: NavigationViewModel, private val actions: StoreActions, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        viewModel.launchTask { actions.checkPayment() }
        return Unit
    }
}

/** Stop waiting for the web payment. */
class StoreSecondaryAction(private val kind: Int, private val actions: StoreActions) : Function0<Any?> {
    override fun invoke(): Any? {
        actions.stopWaiting()
        return Unit
    }
}

/** One of the recommended apps: its key in the strings ("family" + key + "Name") and its store address. */
class FamilyItem(@JvmField val key: String, @JvmField val url: String)

internal class FamilyClickAction(private val kind: Int, private val viewModel: NavigationViewModel, private val item: FamilyItem) : Function0<Any?> {
    override fun invoke(): Any? {
        viewModel.tracker.openStoreOrUrl(item.url)
        return Unit
    }
}

/** The recommended app's button: its name. */
internal class FamilyButtonContent(private val kind: Int, private val viewModel: NavigationViewModel, private val item: FamilyItem) : qi0 {
    override fun d(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        ScreenKit.text(composer, viewModel.store.localize("family" + item.key + "Name"), 0L, null)
        return Unit
    }
}

/** A message in the body colour (ComposeScreenLambda's default mode). */
class MessageContent(private val style: StyleValues, private val message: String) : qi0 {
    override fun d(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        ScreenKit.text(composer, message, style.bodyColor, ScreenKit.typography(composer).k)
        return Unit
    }
}

/** The update title is a heading. */
class SemanticsLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).set(SemanticsKeys.heading, Unit)
        return Unit
    }
}

/** The top bar's actions: open another document (while one is open: the document picker) and the settings button. */
internal object ScreenItemRow {
    @JvmStatic
    fun Row(viewModel: NavigationViewModel, composer: Composer, flags: Int) {
        composer.W(-1581395227)
        ScreenKit.row(composer, 0f, null) {
            val opened = v80.j(viewModel.store.statusFlow, composer).getValue() is LoadedDocument
            ScreenKit.group(composer, if (opened) 1932764104 else 1932764105) {
                if (opened) {
                    IconButtonKt.IconButton(
                        1572912, ux2.r0(-934712215, SettingsNavLambda(viewModel, 11), composer), ActionHandler(viewModel, OPEN_DOCUMENT),
                        composer, null, ew0.X(ba1.a, "ui.openAnother"), null, false,
                    )
                }
            }
            SettingsNavLambda(viewModel, SETTINGS_BUTTON).invoke(composer, 0)
        }
        composer.r()?.d = RowUpdate(viewModel, flags)
    }

    /** SettingsNavLambda's default kind: the settings button. */
    private const val SETTINGS_BUTTON = 17

    /** ActionHandler's pending callback: the open-document picker. */
    private const val OPEN_DOCUMENT = 17

    private class RowUpdate(private val viewModel: NavigationViewModel, private val flags: Int) : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            Row(viewModel, composer as Composer, BitUtils.flag(flags or 1))
            return Unit
        }
    }
}
