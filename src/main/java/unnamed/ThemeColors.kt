package unnamed

// The app's colours. The screens read one set of colours under several class and field names:
// DocumentSections takes ThemeColors from LocalThemeColors and hands it on where SettingsRows expects
// SettingsParams, SettingsProPanel ThemeResources, ComposeScreenLambda StyleValues, PaywallScreen
// Palette and CopyDialogContent CopyInfo. So every name is a supertype of ThemeColors, and each role is
// kept under all the field names the screens read.

/** The colour roles under every field name the screens use. */
abstract class ColorRoles(
    text: Long,
    secondary: Long,
    tertiary: Long,
    accent: Long,
    positive: Long,
    error: Long,
    divider: Long,
    chip: Long,
) {
    // Text.
    @JvmField val text = text
    @JvmField val textColor = text
    @JvmField val primaryText = text
    @JvmField val titleColor = text
    @JvmField val primary = text
    @JvmField val primaryColor = accent
    @JvmField val g = text

    // Secondary text: bodies, notes, footers, hints.
    @JvmField val secondaryText = secondary
    @JvmField val secondary = secondary
    @JvmField val secondaryColor = secondary
    @JvmField val bodyColor = secondary
    @JvmField val hintColor = secondary
    @JvmField val h = secondary
    @JvmField val tertiaryText = tertiary

    // Accent: icons, links, spinners, owned marks.
    @JvmField val accent = accent
    @JvmField val accentColor = accent
    @JvmField val iconColor = accent
    @JvmField val a = accent
    @JvmField val positive = positive

    // Errors and warnings.
    @JvmField val errorColor = error
    @JvmField val warning = error
    @JvmField val warningColor = error
    @JvmField val i = error

    // Dividers between rows and items.
    @JvmField val dividerColor = divider
    @JvmField val spacing = divider

    @JvmField val chipBackground = chip
}

abstract class CopyInfo(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    ColorRoles(text, secondary, tertiary, accent, positive, error, divider, chip)

abstract class Palette(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    CopyInfo(text, secondary, tertiary, accent, positive, error, divider, chip)

abstract class ThemeResources(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    Palette(text, secondary, tertiary, accent, positive, error, divider, chip)

abstract class SettingsParams(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    ThemeResources(text, secondary, tertiary, accent, positive, error, divider, chip)

abstract class StyleValues(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    SettingsParams(text, secondary, tertiary, accent, positive, error, divider, chip)

/** The app's colour set, as LocalThemeColors provides it. */
class ThemeColors(text: Long, secondary: Long, tertiary: Long, accent: Long, positive: Long, error: Long, divider: Long, chip: Long) :
    StyleValues(text, secondary, tertiary, accent, positive, error, divider, chip) {
    companion object {
        private fun rgb(argb: Long): Long = ContentUtils.colorFromLong(argb)

        /** The light colours. */
        @JvmField
        val LIGHT = ThemeColors(
            text = rgb(0xFF1B1B1F),
            secondary = rgb(0xFF46464F),
            tertiary = rgb(0xFF777680),
            accent = rgb(0xFF3F51B5),
            positive = rgb(0xFF2E7D32),
            error = rgb(0xFFB3261E),
            divider = rgb(0xFFC7C5D0),
            chip = rgb(0xFFE8E7F0),
        )
    }
}

object ThemeProviderKt {
    /** The colours the screens draw with; the light set where nothing provides another. */
    @JvmField
    val LocalThemeColors = x90({ ThemeColors.LIGHT }, 2)

    /**
     * A full-width card in the chip colour around [content], which is laid out in a column padded by 16:
     * (modifier, content, composer, $changed, $default); bit 0 of $default leaves the modifier out.
     */
    @JvmStatic
    fun SectionCard(modifier: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        val base: Modifier = if (default and 1 != 0 || modifier == null) ba1.a else modifier as Modifier
        val card = dw0.I(vu0.g(base.c(s82.a), colors(composer).chipBackground, xy1.a(12f)), 16f, 16f)
        IconPainters.container(card, content, composer, changed and 112)
    }

    @JvmStatic
    fun colors(composer: Composer): ThemeColors = (composer as Composer).consume(LocalThemeColors) as ThemeColors
}
