// Stands in for foundation-layout's measure policies (Column: ColumnPolicy/ColumnSpec/xr, Row: gz1 and
// its names, Box: BoxPolicy/z81), Arrangement (Start, spacedBy: SpacedArrangement/jd/Spacing),
// Alignment (eh/l3 horizontal, fh/VerticalAlignment vertical, 2D box alignment) and the layout scopes the
// content lambdas receive (BoxScope with density and constraints, also read as RowScope/ColumnScope under
// their names), Density and Constraints. The host reads a node's policy only for its orientation.
package unnamed

/** A measure policy: how a layout node arranges its children. */
open class LayoutPolicy(@JvmField val axis: Axis, @JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    enum class Axis { COLUMN, ROW, BOX }

    override fun equals(other: Any?) = other is LayoutPolicy && other.javaClass == javaClass &&
        other.arrangement == arrangement && other.alignment == alignment

    override fun hashCode() = (arrangement?.hashCode() ?: 0) * 31 + (alignment?.hashCode() ?: 0)
}

interface ColumnSpec
interface RowSpec
interface RememberedPair
interface RowLayoutPolicy

open class ColumnPolicy(arrangement: Any?, alignment: Any?) : LayoutPolicy(Axis.COLUMN, arrangement, alignment), ColumnSpec
class xr(arrangement: Any?, alignment: Any?) : ColumnPolicy(arrangement, alignment)

open class RowPolicy(arrangement: Any?, alignment: Any?) :
    LayoutPolicy(Axis.ROW, arrangement, alignment), RowSpec, RememberedPair, RowLayoutPolicy

/** Row measure policy as built by ModifierHelper (arrangement, vertical alignment). */
class gz1(arrangement: id, alignment: fh) : RowPolicy(arrangement, alignment)

open class BoxPolicy(alignment: Any?, @JvmField val propagateMinConstraints: Boolean) : LayoutPolicy(Axis.BOX, null, alignment)
class z81(alignment: Any?, propagateMinConstraints: Boolean) : BoxPolicy(alignment, propagateMinConstraints)

/** Arrangement.Horizontal */
interface id

/** An arrangement: Start, or spacedBy(space). */
open class Arrangement(@JvmField val space: Float) : id {
    override fun equals(other: Any?) = other is Arrangement && other.javaClass == javaClass && other.space == space
    override fun hashCode() = space.hashCode()
}

/** Arrangement.spacedBy(space): (space dp, rtl-mirrored, the alignment function). */
open class SpacedArrangement(space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?) : Arrangement(space)
class jd(space: Float, rtlMirror: Boolean, alignment: Any?) : SpacedArrangement(space, rtlMirror, alignment)
class Spacing(space: Float, rtlMirror: Boolean, alignment: Any?) : SpacedArrangement(space, rtlMirror, alignment)

/** The alignment function spacedBy takes, as the compiled code builds it (kind 1 aligns to the start). */
open class AlignmentLambda(@JvmField val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /** (size, layout direction) -> offset: start alignment puts the extra space after the items. */
    override fun invoke(size: Any?, direction: Any?): Any? = 0
}
class SharedLambda(kind: Int) : AlignmentLambda(kind) {
    companion object {
        /** Kotlin's error(): throws IllegalStateException with the message (CallExchange). */
        @JvmStatic
        fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())
    }
}
class AlignmentFunction(kind: Int) : AlignmentLambda(kind)


/** Alignment.Horizontal */
interface l3

/** Alignment.Horizontal with a bias (-1 start, 0 center, 1 end). */
open class eh(@JvmField val bias: Float) : l3 {
    override fun equals(other: Any?) = other is eh && other.bias == bias
    override fun hashCode() = bias.hashCode()
}

/** Alignment.Vertical */
interface fh
interface VerticalAlign

/** Alignment.Vertical with a bias (-1 top, 0 center, 1 bottom). */
class VerticalAlignment(@JvmField val bias: Float) : fh, VerticalAlign {
    override fun equals(other: Any?) = other is VerticalAlignment && other.bias == bias
    override fun hashCode() = bias.hashCode()
}

/** A two-dimensional alignment (horizontal and vertical bias). */
class BoxAlignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) {
    override fun equals(other: Any?) = other is BoxAlignment && other.horizontalBias == horizontalBias && other.verticalBias == verticalBias
    override fun hashCode() = horizontalBias.hashCode() * 31 + verticalBias.hashCode()
}

object Alignments {
    @JvmField val top: VerticalAlign = VerticalAlignment(-1f)
    @JvmField val centerVertically: VerticalAlign = VerticalAlignment(0f)
}

object JobKey {
    @JvmField val TOP = VerticalAlignment(-1f)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(0f)
    @JvmField val s: fh = TOP
    @JvmField val topAlignment: fh = TOP
    @JvmField val rowAlignment = CENTER_VERTICALLY
    @JvmField val linkRowAlignment = CENTER_VERTICALLY
    @JvmField val START = HorizontalAlignment(eh(-1f))
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(eh(0f))
    @JvmField val startAlignment = START
    @JvmField val columnAlignment = START
    @JvmField val CENTER = BoxAlignment(0f, 0f)
}

object nk0 {
    /** Alignment.Center */
    @JvmField val k = BoxAlignment(0f, 0f)

    /** Alignment.Top */
    @JvmField val s: fh = VerticalAlignment(-1f)

    /** Alignment.CenterVertically */
    @JvmField val t: fh = VerticalAlignment(0f)

    /** Alignment.Start */
    @JvmField val v: l3 = eh(-1f)
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = Layouts.column(arrangement, alignment)
    @JvmStatic fun rememberColumnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = Layouts.column(arrangement, alignment)
}

object ColumnPolicies {
    @JvmStatic fun rememberColumnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = Layouts.column(arrangement, alignment)
}

object vr {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = Layouts.column(arrangement, alignment)
}

object RowPolicies {
    @JvmStatic fun rowPolicy(arrangement: id, alignment: Any?, composer: Composer, changed: Int): gz1 =
        ModifierHelper.rememberPair(arrangement, alignment as fh, composer as RenderContext, changed)
}

object fz1 {
    @JvmStatic fun a(arrangement: id, alignment: fh, composer: Composer, changed: Int): gz1 = ModifierHelper.rememberPair(arrangement, alignment, composer as RenderContext, changed)
}

object BoxLayout {
    @JvmStatic fun rememberBoxPolicy(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy = z81(alignment, propagateMinConstraints)
}

object pi {
    @JvmStatic fun c(alignment: Any?, propagateMinConstraints: Boolean) = z81(alignment, propagateMinConstraints)

    /** Box(modifier). */
    @JvmStatic fun a(modifier: Any?, composer: Composer, changed: Int) = Material.container(modifier, null, composer)
}

/** Density: dp and px, as the scopes hand it out. */
interface PixelDensity {
    fun pxToDp(px: Int): Float
}

interface DensityProvider {
    fun toDp(px: Int): Float
}

class Density(@JvmField val density: Float) : PixelDensity, DensityProvider {
    override fun pxToDp(px: Int): Float = px / density
    override fun toDp(px: Int): Float = px / density
}

/** Constraints packed in a long: 16 bits each for min width, max width, min height, max height; 0xFFFF is unbounded. */
class Constraints(@JvmField val value: Long) {
    companion object {
        const val INFINITY = Int.MAX_VALUE
        private const val MASK = 0xFFFFL

        private fun part(value: Long, shift: Int): Int {
            val raw = (value ushr shift) and MASK
            return if (raw == MASK) INFINITY else raw.toInt()
        }

        private fun pack(v: Int): Long = if (v == INFINITY) MASK else v.toLong().coerceIn(0, MASK - 1)

        @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            (pack(minWidth) shl 48) or (pack(maxWidth) shl 32) or (pack(minHeight) shl 16) or pack(maxHeight)

        @JvmStatic fun minWidth(c: Long) = part(c, 48)
        @JvmStatic fun maxWidth(c: Long) = part(c, 32)
        @JvmStatic fun minHeight(c: Long) = part(c, 16)
        @JvmStatic fun maxHeight(c: Long) = part(c, 0)
        @JvmStatic fun getMaxWidth(c: Long) = maxWidth(c)
        @JvmStatic fun getMaxHeight(c: Long) = maxHeight(c)

        /** copy(minWidth, maxWidth, minHeight, maxHeight) with its $default mask: a set bit keeps that value. */
        @JvmStatic fun copy(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
            if (mask and 1 != 0) minWidth(c) else minWidth,
            if (mask and 2 != 0) maxWidth(c) else maxWidth,
            if (mask and 4 != 0) minHeight(c) else minHeight,
            if (mask and 8 != 0) maxHeight(c) else maxHeight,
        )
    }
}

object ConstraintsUtil {
    @JvmStatic fun hasBoundedWidth(c: Long) = Constraints.maxWidth(c) != Constraints.INFINITY
    @JvmStatic fun hasBoundedHeight(c: Long) = Constraints.maxHeight(c) != Constraints.INFINITY
    @JvmStatic fun maxWidth(c: Long) = Constraints.maxWidth(c)
    @JvmStatic fun maxHeight(c: Long) = Constraints.maxHeight(c)
}

object ConstraintsUtils {
    /** Constraints.offset: shifts every bound by the given amounts, never below 0, unbounded stays unbounded. */
    @JvmStatic fun offsetConstraints(horizontal: Int, vertical: Int, c: Long): Long {
        fun shift(v: Int, by: Int) = if (v == Constraints.INFINITY) v else (v + by).coerceAtLeast(0)
        return Constraints.of(
            shift(Constraints.minWidth(c), horizontal), shift(Constraints.maxWidth(c), horizontal),
            shift(Constraints.minHeight(c), vertical), shift(Constraints.maxHeight(c), vertical),
        )
    }
}

/** The scope types content lambdas cast their first argument to. */
interface hz1
interface yr
interface ColumnContent
interface LayoutScope
interface Scope
interface ConstraintScope

/** RowScope; `rippleModifier()` is weight(1f) for a child of a row. */
interface RippleDefaults {
    companion object {
        @JvmStatic fun rippleModifier(): ScreenTag = Modifiers.weight()
    }
}

/** BoxWithConstraints' scope: the density and the constraints. */
open class BoundsScope(@JvmField val density: Density, @JvmField val constraints: Long)

/** The one scope object the helpers hand to content lambdas (row, column, box and box-with-constraints scope). */
class BoxScope(density: Density, constraints: Long) :
    BoundsScope(density, constraints), hz1, yr, ColumnContent, LayoutScope, Scope, ConstraintScope, RippleDefaults

/** The layout policies under one roof. */
object Layouts {
    @JvmStatic fun column(arrangement: Any?, alignment: Any?): xr = xr(arrangement, alignment)

    /** Box's placeInBox: puts [item] where [alignment] says inside a [width] x [height] box. */
    @JvmStatic
    fun place(host: PlacementHost, scope: Scope, item: MeasuredItem, direction: Direction, width: Int, height: Int, alignment: AlignmentValue) {
        val offset = alignment.align(item.getWidth(), item.getHeight(), width, height, direction)
        host.place(item, (offset shr 32).toInt(), offset.toInt())
    }
}
