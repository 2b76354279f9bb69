package unnamed

/** LayoutRegistry as SettingsProPanel's copy options read it: a part's modifier also carries its test tag "ui.copy.<part>". */
open class ScreenTagFactory : LayoutRegistry() {
    /** [screen] is the screen's view model, passed along as in LayoutRegistry.a. */
    fun forItem(screen: Any?, part: String): ScreenTag = ew0.X(a(screen, part), "ui.copy.$part")
}
