// Stands in for Compose UI's node tree (LayoutNode / ComposeUiNode, `zt`) and its setters
// (ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier under
// the names `ae`, `e02.*`, `NodeSetters.*`, `NodeSetter`, `UpdaterKey`) with Updater.set (`BitUtils.set`
// and its other names). A node here is plain data the host mirrors into views.
package unnamed

/** ComposeUiNode as the compiled code sees it; `c` is its constructor. */
interface zt {
    companion object {
        @JvmField
        val c: kotlin.jvm.functions.Function0<UiNode> = object : kotlin.jvm.functions.Function0<UiNode> {
            override fun invoke() = UiNode(UiNode.Kind.LAYOUT)
        }
    }
}

/** One node of the composed tree. */
class UiNode(@JvmField var kind: Kind) : zt {
    enum class Kind { ROOT, LAYOUT, TEXT, ICON, BUTTON, TEXT_FIELD, PROGRESS, DIVIDER, SPACER, TOGGLE, DIALOG, SCAFFOLD }

    @JvmField val children = ArrayList<UiNode>()
    @JvmField var modifier: ModifierChain = EmptyModifier
    @JvmField var policy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var keyHash: Int = 0

    /** Text of a TEXT node, value of a TEXT_FIELD. */
    @JvmField var text: String? = null

    /** Label of a TEXT_FIELD, title of a DIALOG. */
    @JvmField var label: String? = null

    /** Content description of an ICON. */
    @JvmField var description: String? = null
    @JvmField var icon: ImageVector? = null
    @JvmField var color: Long = 0L

    /** BUTTON: onClick (a function of no arguments); TOGGLE and TEXT_FIELD: onValueChange (one argument). */
    @JvmField var onClick: Any? = null
    @JvmField var onValueChange: Any? = null
    @JvmField var enabled: Boolean = true
    @JvmField var checked: Boolean = false
    @JvmField var singleLine: Boolean = false

    /** PROGRESS: null while indeterminate. */
    @JvmField var progress: Float? = null

    val testTag: String? get() = modifier.testTag

    /** How a LAYOUT node arranges its children. */
    val axis: LayoutPolicy.Axis
        get() = (policy as? LayoutPolicy)?.axis ?: LayoutPolicy.Axis.BOX

    /** All text under this node, in order. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(n: UiNode) {
            n.text?.let { if (n.kind == Kind.TEXT) out.add(it) }
            n.children.forEach { walk(it) }
        }
        walk(this)
        return out
    }

    override fun toString(): String = buildString {
        fun walk(n: UiNode, depth: Int) {
            append("  ".repeat(depth)).append(n.kind)
            n.testTag?.let { append(" tag=").append(it) }
            n.text?.let { append(" text=").append(it) }
            n.description?.let { append(" desc=").append(it) }
            append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(this@UiNode, 0)
    }
}

/** A node property setter. */
interface NodeSetter

interface UpdaterKey : NodeSetter

/** The four node setters, told apart by kind. */
open class ae(@JvmField val kind: Int) : UpdaterKey {
    internal fun apply(node: UiNode, value: Any?) {
        when (kind) {
            MEASURE_POLICY -> node.policy = value
            LOCALS -> node.locals = value
            KEY_HASH -> node.keyHash = (value as Number).toInt()
            MODIFIER -> node.modifier = Modifiers.of(value)
            else -> throw IllegalArgumentException("not a node setter: $kind")
        }
    }

    companion object {
        const val MEASURE_POLICY = 11
        const val LOCALS = 12
        const val KEY_HASH = 13
        const val MODIFIER = 14
    }
}

object e02 {
    @JvmField val k = ae(ae.MODIFIER)
    @JvmField val l = ae(ae.LOCALS)
    @JvmField val m = ae(ae.MEASURE_POLICY)
    @JvmField val n = ae(ae.KEY_HASH)

    /** A client-config install key ChangeHandler kind 6 uses. */
    @JvmField val A = Any()
}

object NodeSetters {
    @JvmField val setMeasurePolicy: NodeSetter = e02.m
    @JvmField val setLocals: NodeSetter = e02.l
    @JvmField val setKeyHash: NodeSetter = e02.n
    @JvmField val setModifier: NodeSetter = e02.k
}

/** Updater.set and the step between the key hash and the modifier, as the compiled code calls them. */
object NodeUpdates {
    @JvmStatic
    fun set(setter: NodeSetter, composer: Composer, value: Any?) {
        (setter as ae).apply((composer as RenderContext).settingNode(), value)
    }

    /** Nothing to reconcile: every pass builds fresh nodes. */
    @JvmStatic
    fun reconcile(composer: Composer) {
        composer as RenderContext
    }
}

object IntBoxing {
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdates.set(setter, composer, value)
    @JvmStatic fun init(composer: Composer) = NodeUpdates.reconcile(composer)
}
