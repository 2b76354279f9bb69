// Stands in for foundation's scroll container pieces as OrientedContainerNode (ScrollingContainerNode)
// uses them: the ScrollableNode it delegates to (`t22`: built with, and updated by f1 with, the overscroll
// effect, fling behaviour, orientation, scrollable state, enabled and direction flags), the overscroll
// effect (`i6`, `i` its node), its factory type (`j6`) and local (`sj1.a`), ScrollableState (`u22`),
// FlingBehavior (`bc1`) and the observe-reads lambda (`ls1`). These nodes are never attached.
package unnamed

interface u22
interface bc1
interface j6

/** An overscroll effect: `i` is the node that draws it. */
class i6(@JvmField val i: da1)

object sj1 {
    /** LocalOverscrollFactory: no overscroll unless provided. */
    @JvmField val a = x90({ null }, 1)
}

/** ScrollableNode: the values it was built or last updated with. */
class t22(
    @JvmField var overscroll: i6?,
    @JvmField var flingBehavior: bc1?,
    @JvmField var orientation: aj1?,
    @JvmField var state: u22?,
    @JvmField var enabled: Boolean,
    @JvmField var reverseDirection: Boolean,
) : v30() {
    /** update */
    fun f1(overscroll: i6?, flingBehavior: bc1?, orientation: aj1?, state: u22?, enabled: Boolean, reverseDirection: Boolean) {
        this.overscroll = overscroll
        this.flingBehavior = flingBehavior
        this.orientation = orientation
        this.state = state
        this.enabled = enabled
        this.reverseDirection = reverseDirection
    }
}

/** The observe-reads block (kind, node): kind 6 reads the overscroll local for the node. */
class ls1(@JvmField val kind: Int, @JvmField val node: da1) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = ew0.v(node, sj1.a)
}
