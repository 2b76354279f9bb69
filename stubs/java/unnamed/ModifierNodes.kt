// Stands in for Compose UI's Modifier.Node machinery as the app's node classes extend it:
// Modifier.Node (`da1`, also `ModifierNode`, `p30` as the delegatable type), ModifierNodeElement (`ia1`:
// d = create, f = update), DelegatingNode (`v30`: M0 = delegate, N0 = undelegate, t = attached), the
// node interfaces (LayoutModifierNode, SemanticsModifierNode, LayoutAwareModifierNode as
// CallbackListener's bases, `tu`, `gg1`), the element nodes (o11 layout, l11 layout id, l21 weight,
// k21 the weight element) and the node helpers (ew0.v currentValueOf, ea0.A observeReads, f10.F
// requireLayoutNode). The host keeps elements as modifier data: these nodes are never attached.
package unnamed

/** A node that can be delegated to. */
interface p30

/** Modifier.Node: `g` is the node itself (its delegate root), `t` whether it is attached. */
open class da1 : p30 {
    @JvmField var g: da1 = this
    @JvmField var t: Boolean = false

    /** shouldAutoInvalidate */
    open fun B0(): Boolean = true

    /** onAttach */
    open fun E0() {}

    /** onDetach */
    open fun F0() {}
}

/** Modifier.Node under its other name. */
open class ModifierNode : da1()

/** ModifierNodeElement: a modifier element that creates (d) and updates (f) its node. */
abstract class ia1 : Modifier {
    abstract fun d(): da1

    abstract fun f(node: da1)
}

/** DelegatingNode: keeps the nodes it delegates to. */
abstract class v30 : da1() {
    private val delegates = ArrayList<p30>()

    /** delegate */
    fun M0(node: p30): p30 {
        delegates.add(node)
        return node
    }

    /** undelegate */
    fun N0(node: p30) {
        delegates.remove(node)
    }
}

/** ObserverModifierNode: J = onObservedReadsChanged. */
interface tu {
    fun J()
}

/** LayoutAwareModifierNode's direction callback: t0 = onLayoutDirectionChange. */
interface gg1 {
    fun t0()
}

interface ValueListener {
    /** onRemeasured(size) */
    fun onValue(value: Long)
}

interface BaseListener

interface LayoutModifierNode {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int
    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int
}

interface SemanticsModifierNode {
    fun applySemantics(receiver: SemanticsPropertyReceiver)
}

/** The layout node of Modifier.layout: `u` is its measure block. */
class o11 : da1() {
    @JvmField var u: qi0? = null
}

/** The layout-id node: `u` is the id. */
class l11 : da1() {
    @JvmField var u: Any? = null
}

/** The weight node: `u` the weight, `v` fill. */
class l21 : da1() {
    @JvmField var u: Float = 0f
    @JvmField var v: Boolean = false
}

/** The weight element under its obfuscated name. */
class k21(weight: Float, fill: Boolean) : WeightElement(weight, fill)

object ea0 {
    /** observeReads(node, block): runs the block now; nothing re-runs it, as these nodes are never attached. */
    @JvmStatic fun A(node: da1, block: Any?) {
        Lambdas.call(block)
    }
}

object f10 {
    /** An AnnotatedString's plain text (the text field). */
    @JvmStatic fun T(text: tb): String = text.h

    /** requireLayoutNode: these nodes are never attached to a layout. */
    @JvmStatic fun F(node: da1): LayoutNodeInfo = throw IllegalStateException("$node is not attached to a layout")
}

/** What requireLayoutNode answers: `E` is its layout direction. */
class LayoutNodeInfo(@JvmField val E: h11)

/** LayoutDirection under its names. */
interface LayoutDirection {
    companion object {
        @JvmField val Ltr: h11 = h11.Ltr
        @JvmField val Rtl: h11 = h11.Rtl
    }
}

interface Direction

enum class h11 : LayoutDirection, Direction { Ltr, Rtl }

/** Orientation under its names. */
interface Orientation {
    companion object {
        @JvmField val Vertical: aj1 = aj1.Vertical
        @JvmField val Horizontal: aj1 = aj1.Horizontal
    }
}

enum class aj1 : Orientation { Vertical, Horizontal }
