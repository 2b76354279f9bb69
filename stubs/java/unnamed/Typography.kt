// Stands in for material3's Typography and LocalTypography as the compiled code reads them: the local
// is `LocalTypography.current`, the typography is read as `TypeScale` or `Typography` (styles h, j,
// k, l and named styles), a style as TextStyle / TextAppearance / TypeStyle / TextStyleSpec, and
// FontWeight with its Medium, SemiBold and Bold. Styles are kept on nodes as given; the host does not
// draw them.
package unnamed

interface TextAppearance
interface TypeStyle
interface TextStyleSpec

/** A text style: its size in sp and its weight. */
class TextStyle(@JvmField val fontSize: Float, @JvmField val fontWeight: Int) : TextAppearance, TypeStyle, TextStyleSpec

open class TypeScale {
    @JvmField val h = TextStyle(22f, 400)
    @JvmField val j = TextStyle(16f, 500)
    @JvmField val k = TextStyle(14f, 400)
    @JvmField val l = TextStyle(12f, 400)
    @JvmField val headingStyle = h
    @JvmField val titleStyle = j
    @JvmField val bodyStyle = k
    @JvmField val captionStyle = l
}

/** The typography under its full name (MaterialTheme.typography): all the named styles. */
class Typography : TypeScale() {
    @JvmField val noteStyle = l
    @JvmField val accountStyle = k
    @JvmField val purchaseStyle = j
    @JvmField val footerStyle = l
    @JvmField val smallStyle = l
}

object LocalTypography {
    /** The default typography where nothing provides another. */
    @JvmField val current = x90({ Typography() }, 1)
}

/** A font weight (100..900). */
class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val Medium = FontWeight(500)
        @JvmField val SemiBold = FontWeight(600)
        @JvmField val Bold = FontWeight(700)
    }
}
