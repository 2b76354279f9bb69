// Stands in for the Kotlin stdlib helpers the settings and paywall screens call under invented
// names: Unit (Completed), CharSequence.isBlank (CharChecks), Float.compareTo (FloatBox),
// Int.coerceIn (Intercepted, which also caches the Save icon), listOf/setOf/linkedSetOf and
// URL.readBytes (the merged helper DocxParser, which also keeps two of the screens' icons: p() the
// make-a-copy icon, c the Search icon cache ClickActionHandler fills).
package unnamed

class Completed private constructor() : UnitValue() {
    companion object {
        @JvmField val INSTANCE = Completed()
    }
}

object CharChecks {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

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

    @JvmStatic fun <T> setOf(item: T): Set<T> = kotlin.collections.setOf(item)

    @JvmStatic fun <T> linkedSetOf(items: Array<T>): LinkedHashSet<T> = kotlin.collections.linkedSetOf(*items)

    @JvmStatic fun readBytes(url: java.net.URL): ByteArray = url.readBytes()

    /** The make-a-copy icon. */
    @JvmStatic fun p(): ImageVector = AppIcons.copyDocument

    @JvmField var c: ds0? = null
}
