// Stands in for merged helper classes the settings and paywall screens call: Intercepted (the Save
// icon cache), DocxParser (SupervisorJob() and two of the screens' icons: p() the make-a-copy icon,
// c the Search icon cache ClickActionHandler fills) and PreferenceRowGroup (the settings' link rows,
// in ScreenParts.kt).
package unnamed

import kotlinx.coroutines.SupervisorJob

/** b is the Save icon cache ClickActionHandler fills on first use. */
object Intercepted {
    @JvmField var b: ds0? = null
}

object DocxParser {
    /** SupervisorJob() */
    @JvmStatic fun newJob(): JobHandle = JobHandle(SupervisorJob())

    /** The make-a-copy icon. */
    @JvmStatic fun p(): ImageVector = AppIcons.copyDocument

    @JvmField var c: ds0? = null
}

/** The settings' link rows and the free version's icon. */
internal object PreferenceRowGroup {
    /** A tappable row: icon and label. */
    @JvmStatic
    fun linkRow(icon: Any?, label: String, onClick: Any?, composer: Composer, changed: Int) = IconRows.linkRow(icon, label, onClick, composer)

    @JvmStatic fun freeIcon(): ImageVector = AppIcons.free

    /** The settings' heading and foot. */
    @JvmStatic fun Header(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsHeadings.header(viewModel, composer)

    @JvmStatic fun Footer(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsHeadings.footer(viewModel, composer)
}
