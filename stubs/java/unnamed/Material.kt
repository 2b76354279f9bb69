// Stands in for the material3 / foundation composables the compiled code calls under invented names:
// Text (TextKt), Button and its variants (ContentIcons, ay2), IconButton (IconButtonKt), Icon (IconKt),
// OutlinedTextField (w90.b), CircularProgressIndicator (ProgressIndicatorKt), HorizontalDivider and
// Spacer, content wrappers, Switch (SwitchKt), AlertDialog / BasicAlertDialog (AlertDialogKt),
// ScaffoldLayout (ScaffoldKt) and CompositionLocalProvider.
// Each emits plain UiNodes the host mirrors into views; colours, fonts and shapes are kept or dropped,
// never drawn.
package unnamed

/** The emitting side shared by all the names below. */
object Material {
    private const val TEXT = 1001
    private const val BUTTON = 1002
    private const val ICON = 1003
    private const val FIELD = 1004
    private const val PROGRESS = 1005
    private const val DIVIDER = 1006
    private const val SPACER = 1007
    private const val CONTAINER = 1008
    private const val TOGGLE = 1009
    private const val DIALOG = 1010
    private const val SCAFFOLD = 1011
    private const val PROVIDER = 1012

    internal fun rc(composer: Any?): RenderContext = composer as RenderContext

    /** The scope content lambdas receive. */
    internal fun scope(rc: RenderContext): BoxScope = rc.contentScope

    /** Calls [content] with the scope when it takes one, else with the composer alone. */
    internal fun content(content: Any?, rc: RenderContext) {
        if (content == null) return
        val target = if (content is Dispatcher) content.lambda else content
        if (Lambdas.arity(target) == 3) Lambdas.call(content, scope(rc), rc, 0) else Lambdas.call(content, rc, 0)
    }

    @JvmStatic
    fun text(text: String?, modifier: Any?, color: Long, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(TEXT, UiNode.Kind.TEXT, modifier)
        node.text = text
        node.color = color
        rc.closeNode()
    }

    /** A button: [enabled] already resolved against the $default mask. */
    @JvmStatic
    fun button(onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(BUTTON, UiNode.Kind.BUTTON, modifier)
        node.onClick = onClick
        node.enabled = enabled
        content(content, rc)
        rc.closeNode()
    }

    @JvmStatic
    fun icon(image: Any?, description: String?, modifier: Any?, tint: Long, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(ICON, UiNode.Kind.ICON, modifier)
        node.icon = image as ImageVector?
        node.description = description
        node.color = tint
        rc.closeNode()
    }

    @JvmStatic
    fun textField(value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, label: Any?, singleLine: Boolean, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(FIELD, UiNode.Kind.TEXT_FIELD, modifier)
        node.text = value
        node.onValueChange = onValueChange
        node.enabled = enabled
        node.singleLine = singleLine
        content(label, rc)
        node.label = node.texts().joinToString(" ").ifEmpty { null }
        rc.closeNode()
    }

    @JvmStatic
    fun progress(modifier: Any?, progress: Float?, color: Long, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(PROGRESS, UiNode.Kind.PROGRESS, modifier)
        node.progress = progress
        node.color = color
        rc.closeNode()
    }

    @JvmStatic
    fun divider(modifier: Any?, color: Long, composer: Composer) {
        val rc = rc(composer)
        rc.openNode(DIVIDER, UiNode.Kind.DIVIDER, modifier).color = color
        rc.closeNode()
    }

    @JvmStatic
    fun spacer(modifier: Any?, composer: Composer) {
        val rc = rc(composer)
        rc.openNode(SPACER, UiNode.Kind.SPACER, modifier)
        rc.closeNode()
    }

    /** A layout around [content] (cards, selection containers, surfaces). */
    @JvmStatic
    fun container(modifier: Any?, content: Any?, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(CONTAINER, UiNode.Kind.LAYOUT, modifier)
        node.policy = Layouts.column(null, null)
        content(content, rc)
        rc.closeNode()
    }

    @JvmStatic
    fun toggle(checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(TOGGLE, UiNode.Kind.TOGGLE, modifier)
        node.checked = checked
        node.onValueChange = onCheckedChange
        node.enabled = enabled && onCheckedChange != null
        rc.closeNode()
    }

    /** A dialog shown in place: its parts in order, each composed inside it. */
    @JvmStatic
    fun dialog(onDismissRequest: Any?, modifier: Any?, parts: List<Any?>, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(DIALOG, UiNode.Kind.DIALOG, modifier)
        node.onClick = onDismissRequest
        node.policy = Layouts.column(null, null)
        for (part in parts) content(part, rc)
        rc.closeNode()
    }

    /** Scaffold's layout: top bar, content (given its padding), floating button, snackbar, bottom bar. */
    @JvmStatic
    fun scaffold(topBar: Any?, content: Any?, snackbar: Any?, fab: Any?, bottomBar: Any?, composer: Composer) {
        val rc = rc(composer)
        val node = rc.openNode(SCAFFOLD, UiNode.Kind.SCAFFOLD, null)
        node.policy = Layouts.column(null, null)
        content(topBar, rc)
        if (content != null) Lambdas.call(content, ScaffoldPadding(0f, 0f, 0f, 0f), rc, 0)
        content(fab, rc)
        content(snackbar, rc)
        content(bottomBar, rc)
        rc.closeNode()
    }

    /** CompositionLocalProvider(value) { content() }. */
    @JvmStatic
    fun provide(value: ProvidedValue, content: Any?, composer: Composer) {
        val rc = rc(composer)
        rc.startReplaceGroup(PROVIDER)
        rc.provide(value) { content(content, rc) }
        rc.end(false)
    }
}

// Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
// overflow, softWrap, maxLines, minLines, style, composer, $changed, $default)
object TextKt {
    @JvmStatic fun Text(text: String?, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, default: Int) =
        Material.text(text, modifier, color, composer)
}

/** The text alignment the compiled code builds (3 is Center). */
class TextAlignment(@JvmField val value: Int)

// Buttons: (onClick, modifier, enabled, <style slots>, content, composer, $changed, $default); bit 2 of
// $default leaves enabled at true.
private fun enabled(enabled: Boolean, default: Int) = if (default and 4 != 0) true else enabled

object ContentIcons {
    /** Button */
    @JvmStatic fun primaryButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** OutlinedButton */
    @JvmStatic fun outlinedButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** TextButton */
    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    @JvmStatic fun scaffoldWithTitle(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    @JvmStatic fun scaffoldFab(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    @JvmStatic fun textButton(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** HorizontalDivider(modifier, thickness, color) */
    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int) =
        Material.divider(modifier, color, composer)

    @JvmStatic fun spacer(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int) =
        Material.divider(modifier, color, composer)

    /** Icon cache the compiled code fills on first use. */
    @JvmField var C: ds0? = null

    // The app's icons (AppIcons): the info note and the sample.
    @JvmStatic fun noteIcon(): ImageVector = AppIcons.note
    @JvmStatic fun B(): ImageVector = AppIcons.sample
}

object ay2 {
    /** Button */
    @JvmStatic fun a(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** OutlinedButton */
    @JvmStatic fun e(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** TextButton */
    @JvmStatic fun g(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        Material.button(onClick, modifier, enabled(enabled, default), content, composer)

    /** onGloballyPositioned */
    @JvmStatic fun L(modifier: Any?, callback: Any?) = Modifiers.onGloballyPositioned(modifier, callback)
}

object ScaffoldKt {
    /** ScaffoldLayout(fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar) */
    @JvmStatic fun ScaffoldLayout(fabPosition: Int, topBar: Any?, content: Any?, snackbar: Any?, fab: Any?, insets: Any?, bottomBar: Any?, composer: Composer, changed: Int) =
        Material.scaffold(topBar, content, snackbar, fab, bottomBar, composer)
}

object IconButtonKt {
    /**
     * IconButton: ($changed, content, onClick, composer, colors, modifier, interactionSource, last). The
     * call carries no $default mask and no enabled argument, so the button is enabled; the trailing
     * boolean is kept unread.
     */
    @JvmStatic fun IconButton(changed: Int, content: Any?, onClick: Any?, composer: Composer, colors: Any?, modifier: Any?, interactionSource: Any?, last: Boolean) =
        Material.button(onClick, modifier, true, content, composer)
}

// Icon(image, contentDescription, modifier, tint, composer, $changed, $default)
object IconKt {
    @JvmStatic fun Icon(image: Any?, description: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Material.icon(image, description, modifier, tint, composer)
}

// CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, $changed, $default)
object ProgressIndicatorKt {
    @JvmStatic fun CircularProgressIndicator(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, default: Int) =
        Material.progress(modifier, null, color, composer)
}

object IconPainters {
    @JvmStatic fun container(modifier: Any?, content: Any?, composer: Composer, changed: Int) = Material.container(modifier, content, composer)
}

object ErrorActions {
    @JvmStatic fun section(modifier: Any?, content: Any?, composer: Composer, changed: Int) = Material.container(modifier, content, composer)
}

object z60 {
    /** PointerId's toString (PointerInputChange). */
    @JvmStatic fun G(id: Long): String = "PointerId(value=$id)"

    /** Spacer(modifier) */
    @JvmStatic fun d(composer: Composer, modifier: Any?) = Material.spacer(modifier, composer)

    /** Icon cache the compiled code fills on first use. */
    @JvmField var c: ds0? = null

    /** collectIsFocusedAsState: the stand-in emits no focus interactions, so never focused. */
    @JvmStatic fun j(source: bc1, composer: Composer, changed: Int): StateValue = m90.a0(false, composer)
}

object SwitchKt {
    /** Switch(checked, thumb content, modifier, onCheckedChange) */
    @JvmStatic fun Switch(checked: Boolean, thumbContent: Any?, modifier: ViewModifier?, onCheckedChange: Any?, composer: Composer, changed: Int) =
        Material.toggle(checked, onCheckedChange, modifier, true, composer)
}

object RefreshIcons {
    // The app's Refresh icon (AppIcons).
    @JvmStatic fun refreshIcon(): ImageVector = AppIcons.refresh
    @JvmStatic fun I(): ImageVector = AppIcons.refresh
}

class DialogProperties

/** A shape. */
interface Transformer

object AlertDialogKt {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, colours, properties) */
    @JvmStatic fun AlertDialog(onDismissRequest: Any?, confirmButton: Any?, modifier: Any?, dismissButton: Any?, title: Any?, text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?, composer: Composer, changed: Int, changed1: Int) =
        Material.dialog(onDismissRequest, modifier, listOf(title, text, confirmButton, dismissButton), composer)

    /** BasicAlertDialog(onDismissRequest, modifier, properties, content) */
    @JvmStatic fun BasicAlertDialog(onDismissRequest: Any?, modifier: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int) =
        Material.dialog(onDismissRequest, modifier, listOf(content), composer)
}

/** Window insets. */
class fd1

/** The padding Scaffold hands its content (start, top, end, bottom in dp). */
class ScaffoldPadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)


/** KeyboardOptions(capitalization, keyboardType, $default): 6 is Email, 8 NumberPassword. */
class b01(@JvmField val capitalization: Int, @JvmField val keyboardType: Int, @JvmField val mask: Int)

object w90 {
    /** Updater.set */
    @JvmStatic fun L(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdates.set(setter, composer, value)

    @JvmStatic fun K(composer: Composer) = NodeUpdates.reconcile(composer)

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon,
     * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
     * interactionSource, composer, $changed, $changed1, $default); bit 3 of $default leaves enabled true.
     */
    @JvmStatic fun b(value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, keyboardOptions: b01?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?, interactionSource: Any?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        Material.textField(value, onValueChange, modifier, if (default and 8 != 0) true else enabled, label, singleLine, composer)

    /** Icon cache the compiled code fills on first use. */
    @JvmField var a: ds0? = null

    /** Icons.Outlined.CheckCircle */
    @JvmStatic fun A(): ds0 = MaterialIcons.named("Outlined.CheckCircle")
}
