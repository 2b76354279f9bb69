// Stands in for Compose UI's measure/layout types as the app's measure policies use them:
// Measurable, Placeable, MeasureScope / IntrinsicMeasureScope / SubcomposeMeasureScope, MeasureResult,
// the empty alignment-line map (EmptyMap / EmptyMapValue), Box's placeInBox pieces (LayoutCallback's
// MeasuredItem, PlacementHost, AlignmentHolder, LayoutContext, Layouts.place), m3 Scaffold's pieces
// (PaddingProvider = WindowInsets, InsetsState, FabPlacement, ScaffoldPlacementBlock) and the scroll
// node's placement and semantics lambdas. The stand-in host does not measure: it lays the mirrored
// views out with Android's own layouts, so nothing here is called by it.
package unnamed

interface IntrinsicMeasureScope

interface MeasureResult

interface MeasureScope : IntrinsicMeasureScope {
    fun getLayoutDirection(): h11

    fun roundToPx(dp: Float): Int

    fun toDp(px: Int): Float

    /** layout(width, height, alignment lines, placement block) */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Any?): MeasureResult
}

interface SubcomposeMeasureScope : MeasureScope {
    fun subcompose(slotId: Any?, content: Any?): List<*>
}

interface Measurable {
    fun measure(constraints: Long): Placeable
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

/** A measured child: its size, and where it goes when placed. */
abstract class Placeable(@JvmField val width: Int, @JvmField val height: Int)

/** The empty alignment-line map under its two names. */
object EmptyMap : AbstractMap<Any?, Any?>() {
    override val entries: Set<Map.Entry<Any?, Any?>> get() = emptySet()
}

object EmptyMapValue : AbstractMap<Any?, Any?>() {
    override val entries: Set<Map.Entry<Any?, Any?>> get() = emptySet()
}

/** WindowInsets as Scaffold reads them (in px). */
interface PaddingProvider {
    fun startInset(scope: MeasureScope, direction: LayoutDirection): Int
    fun endInset(scope: MeasureScope, direction: LayoutDirection): Int
    fun topInset(scope: MeasureScope): Int
    fun bottomInset(scope: MeasureScope): Int
}

/** Scaffold's content padding holder: `paddingState` holds a ScaffoldPadding. */
class InsetsState {
    @JvmField val paddingState = MutableValue(ScaffoldPadding(0f, 0f, 0f, 0f))
}

/** Where the floating action button goes: (left, top, height) as ScaffoldMeasurePolicy builds it. */
class FabPlacement(@JvmField val left: Int, @JvmField val top: Int, @JvmField val height: Int)

/** Scaffold's placement block: the measured parts and their offsets. */
class ScaffoldPlacementBlock(
    @JvmField val content: Placeable,
    @JvmField val topBar: Placeable,
    @JvmField val snackbar: Placeable,
    @JvmField val layoutWidth: Int,
    @JvmField val insets: PaddingProvider,
    @JvmField val scope: SubcomposeMeasureScope,
    @JvmField val layoutHeight: Int,
    @JvmField val snackbarOffsetFromBottom: Int,
    @JvmField val bottomBar: Placeable,
    @JvmField val fab: FabPlacement?,
    @JvmField val fabPlaceable: Placeable,
    @JvmField val fabOffsetFromBottom: Int?,
)

/** The scroll node's placement block: (scroll range, kind, node, placeable). */
class PlacementLambda(@JvmField val range: Int, @JvmField val kind: Int, @JvmField val node: ScrollableMeasurePolicy, @JvmField val placeable: Placeable)

/** The scroll node's axis-range lambdas: kind 0 the value, kind 1 the maximum. */
class ScrollValueLambda(private val node: ScrollableMeasurePolicy, private val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        (if (kind == 0) node.state.valueState else node.state.maxValueState).getIntValue().toFloat()
}

/** A child Box places: its size. */
interface MeasuredItem {
    fun getWidth(): Int
    fun getHeight(): Int
}

/** Where Box places its children. */
interface PlacementHost {
    fun place(item: MeasuredItem, x: Int, y: Int)
}

/** An alignment: the offset of a child of [size] in [space]. */
interface AlignmentValue {
    fun align(width: Int, height: Int, spaceWidth: Int, spaceHeight: Int, direction: Direction): Long
}

class AlignmentHolder(@JvmField var value: AlignmentValue)

interface LayoutContext {
    fun getLayoutDirection(): Direction
}
