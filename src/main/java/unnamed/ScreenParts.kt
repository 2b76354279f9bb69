package unnamed

// Small composables the screens call by name, and the layout helpers the app's screens emit with:
// an icon and a text (StatusItem.render under its other names IconMessages.show, fs2.e, InfoRows.infoRow
// and IconTextKt.iconText), a link row (PreferenceRowGroup.linkRow) and a dialog with a close button
// (AppDialogs.dialog). They emit nodes through
// the composition stand-in and read the colours from LocalThemeColors.

/** Layout helpers for the app's screens. */
internal object Ui {
    private fun arrangement(spacing: Float): id = if (spacing > 0f) SpacedArrangement(spacing, true, AlignmentFunction(1)) else ContentUtils.start

    inline fun group(rc: RenderContext, key: Int, content: () -> Unit) {
        rc.startReplaceGroup(key)
        content()
        rc.end(false)
    }

    fun column(rc: RenderContext, key: Int, modifier: Any?, spacing: Float, content: () -> Unit) {
        val node = rc.openNode(key, UiNode.Kind.LAYOUT, modifier)
        node.policy = Layouts.column(arrangement(spacing), JobKey.START)
        content()
        rc.closeNode()
    }

    fun row(rc: RenderContext, key: Int, modifier: Any?, spacing: Float, content: () -> Unit) {
        val node = rc.openNode(key, UiNode.Kind.LAYOUT, modifier)
        node.policy = RowPolicy(arrangement(spacing), JobKey.CENTER_VERTICALLY)
        content()
        rc.closeNode()
    }

    /** A screen's scrolling column. */
    fun screen(rc: RenderContext, key: Int, tag: String, content: () -> Unit) {
        val scroll = Modifiers.rememberScrollState(rc)
        column(rc, key, Modifiers.padding(Modifiers.verticalScroll(Modifiers.testTag(null, tag), scroll), 16f, 16f), 16f, content)
    }

    /** Content for a button or container: the lambda is called with the composer and its changed flags. */
    fun content(block: (RenderContext) -> Unit): Function2<Any?, Any?, Any?> = { composer, _ ->
        block(composer as RenderContext)
        Unit
    }

    fun text(rc: RenderContext, text: String?, color: Long, modifier: Any? = null) = Material.text(text, modifier, color, rc)
}

/** An icon and a text in a row, the icon tinted [iconColor]. */
internal object IconRows {
    fun row(rc: RenderContext, icon: Any?, text: String?, iconColor: Long, textColor: Long, modifier: Any?) {
        Ui.row(rc, 0x5e800, modifier, 12f) {
            if (icon != null) Material.icon(icon, null, Modifiers.size(null, 20f), iconColor, rc)
            Ui.text(rc, text, textColor, Modifiers.weight())
        }
    }

    /** A tappable row (PreferenceRowGroup.linkRow): icon and label in the accent colour. */
    fun linkRow(icon: Any?, label: String, onClick: Any?, composer: Composer) {
        val rc = composer as RenderContext
        val colors = ThemeProviderKt.colors(rc)
        row(rc, icon, label, colors.accent, colors.accent, Modifiers.padding(Modifiers.clickable(null, true, null, onClick, 0), 0f, 12f))
    }
}

/** An icon and a text (info rows, status lines, the owned mark): (icon, text, colour, modifier, emphasized, composer, $changed, $default). */
object StatusItem {
    @JvmStatic
    fun render(icon: Any?, text: String?, color: Long, modifier: Any?, emphasized: Boolean, composer: Composer, changed: Int, default: Int) {
        val rc = composer as RenderContext
        Ui.group(rc, 0x5e810) {
            IconRows.row(rc, icon, text, color, color, modifier)
        }
    }
}

object IconMessages {
    @JvmStatic
    fun show(icon: Any?, text: String?, color: Long, modifier: Any?, emphasized: Boolean, composer: Composer, changed: Int, default: Int) =
        StatusItem.render(icon, text, color, modifier, emphasized, composer, changed, default)
}

object InfoRows {
    @JvmStatic
    fun infoRow(icon: Any?, text: String?, color: Long, modifier: Any?, emphasized: Boolean, composer: Composer, changed: Int, default: Int) =
        StatusItem.render(icon, text, color, modifier, emphasized, composer, changed, default)
}

object IconTextKt {
    @JvmStatic
    fun iconText(icon: Any?, text: String?, color: Long, modifier: Any?, emphasized: Boolean, composer: Composer, changed: Int, default: Int) =
        StatusItem.render(icon, text, color, modifier, emphasized, composer, changed, default)
}

/** A dialog with a title, [content] and a close button: (title, onDismiss, close label, $changed slots, content, composer, $changed, $default). */
object AppDialogs {
    @JvmStatic
    fun dialog(title: String, onDismiss: Any?, closeLabel: String, unused: Int, modifier: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        val rc = composer as RenderContext
        val colors = ThemeProviderKt.colors(rc)
        Material.dialog(
            onDismiss,
            modifier,
            listOf(
                Ui.content { c -> Ui.text(c, title, colors.text) },
                content,
                Ui.content { c -> Material.button(onDismiss, CoroutineLauncher.testTag(null, "ui.dialog.close"), true, Ui.content { b -> Ui.text(b, closeLabel, 0L) }, c) },
            ),
            rc,
        )
    }
}
