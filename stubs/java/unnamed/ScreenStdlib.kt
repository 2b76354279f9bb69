// Stands in for the Kotlin stdlib helpers the settings and paywall screens call under invented
// names: Float.compareTo (FloatBox), Int.coerceIn (Intercepted, which also caches the Save icon),
// listOf/setOf/linkedSetOf, URL.readBytes and SupervisorJob() (the merged helper DocxParser, which
// also keeps two of the screens' icons: p() the make-a-copy icon, c the Search icon cache
// ClickActionHandler fills) and listOf (PreferenceRowGroup, whose other members are the settings'
// link rows, in ScreenParts.kt).
package unnamed

import kotlinx.coroutines.SupervisorJob

/** coerceIn (CommitTextCommand); b is the Save icon cache ClickActionHandler fills on first use. */
object Intercepted {
    @JvmStatic fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    @JvmField var b: ds0? = null
}

object FloatBox {
    @JvmStatic fun compare(first: Float, second: Float): Int = first.compareTo(second)
}

object DocxParser {
    @JvmStatic fun <T> listOf(items: Array<T>): List<T> = items.asList()

    @JvmStatic fun setOf(element: Any?): Set<Any?> = kotlin.collections.setOf(element)

    @JvmStatic fun linkedSetOf(elements: Array<out Any?>): Set<Any?> = kotlin.collections.linkedSetOf(*elements)

    @JvmStatic fun readBytes(url: java.net.URL): ByteArray = url.readBytes()

    /** SupervisorJob() */
    @JvmStatic fun newJob(): JobHandle = JobHandle(SupervisorJob())

    /** The make-a-copy icon. */
    @JvmStatic fun p(): ImageVector = AppIcons.copyDocument

    @JvmField var c: ds0? = null
}

/** listOf(elements) and listOf(element); the settings' link rows and the free version's icon. */
internal object PreferenceRowGroup {
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = elements.asList()

    @JvmStatic fun F(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    /** A tappable row: icon and label. */
    @JvmStatic
    fun linkRow(icon: Any?, label: String, onClick: Any?, composer: Composer, changed: Int) = IconRows.linkRow(icon, label, onClick, composer)

    @JvmStatic fun freeIcon(): ImageVector = AppIcons.free

    /** The settings' heading and foot. */
    @JvmStatic fun Header(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsHeadings.header(viewModel, composer)

    @JvmStatic fun Footer(viewModel: NavigationViewModel, composer: Composer, changed: Int) = SettingsHeadings.footer(viewModel, composer)
}
