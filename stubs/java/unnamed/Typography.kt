// Stands in for material3's Typography and LocalTypography as the compiled code reads them: the local
// is `LocalLinks.current` / `LocalLinks.key` / `vp2.a`, the typography is read as `tp2` (styles h, j,
// k, l), `TypeScale`, `LegalLinks` or `Typography` (named styles), a style as TextStyle / `qm2` /
// TextAppearance / TypeStyle / TextStyleSpec, and FontWeight as FontWeightValue / TitleStyle /
// TextStyles / `kh0`. Styles are kept on nodes as given; the host does not draw them.
package unnamed

interface qm2
interface TextAppearance
interface TypeStyle
interface TextStyleSpec

/** A text style: its size in sp and its weight. */
class TextStyle(@JvmField val fontSize: Float, @JvmField val fontWeight: Int) : qm2, TextAppearance, TypeStyle, TextStyleSpec

open class tp2 {
    @JvmField val h = TextStyle(22f, 400)
    @JvmField val j = TextStyle(16f, 500)
    @JvmField val k = TextStyle(14f, 400)
    @JvmField val l = TextStyle(12f, 400)
}

open class TypeScale : tp2() {
    @JvmField val headingStyle = h
    @JvmField val titleStyle = j
    @JvmField val bodyStyle = k
    @JvmField val captionStyle = l
}

open class LegalLinks : TypeScale() {
    @JvmField val noteStyle = l
    @JvmField val accountStyle = k
    @JvmField val purchaseStyle = j
    @JvmField val footerStyle = l
}

/** The typography under its full name (MaterialTheme.typography): all the named styles. */
class Typography : LegalLinks() {
    @JvmField val smallStyle = l
}

object LocalLinks {
    /** LocalTypography: the default typography where nothing provides another. */
    @JvmField val current = x90({ Typography() }, 1)
    @JvmField val key: LocalKey = current
}

object vp2 {
    @JvmField val a: x90 = LocalLinks.current
}

/** A font weight (100..900). */
open class FontWeight(@JvmField val weight: Int)

class FontWeightValue(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val EMPHASIZED = FontWeightValue(600)
    }
}

class TitleStyle(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val bold = TitleStyle(700)
        @JvmField val emphasis = TitleStyle(500)
        @JvmField val strongEmphasis = TitleStyle(600)
    }
}

object TextStyles {
    @JvmField val title = FontWeight(600)
}

class kh0(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val k = kh0(600)
    }
}
