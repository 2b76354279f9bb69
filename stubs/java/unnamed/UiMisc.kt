// Stands in for small Compose pieces the runtime and layout files name:
// - StateSlot's `PendingEntry` and `CompletionHandler` (the runtime's pending-work entry and a
//   coroutine completion handler), ServiceRegistry's entry (`ProviderHolder`);
// - graphics: `Canvas` (DrawScope), the vector tree's invalidation callback (`Handler`,
//   `HandlerInvoker`), `ScreenDensity` (Density as CornerSize reads it), `qu1` (Rect);
// - DelegatingNodeWrapper's base (`NodeWrapper`, `WrappedNode`);
// - the ripple container's pieces (`LayoutSlots`, `HiddenChild`) and its default configuration
//   (`hp0` 29 builds RippleConfiguration for the local DefaultAnimationSpecs holds);
// - a keyframes spec config's points (`PointList`, `PointLists`, `ChartPoint`, `ChartDefaults`);
// - ProgressBarRangeInfo's range (`ValueRange`, 0..0);
// - text layout as the cursor cache reads it (`am2` = TextLayoutResult, `h70.p` = line for offset).
package unnamed

import android.content.Context
import android.view.View

interface PendingEntry

fun interface CompletionHandler {
    fun invoke(cause: Throwable?)
}

open class ProviderHolder(@JvmField val value: Any?)

interface Canvas {
    /** DrawScope.drawRect(color) over the whole area; the host draws nothing. */
    fun drawRect(color: Long) {}
}

interface HandlerInvoker {
    fun invoke(node: Any?)
}

abstract class Handler : HandlerInvoker

interface ScreenDensity

class qu1(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

interface WrappedNode

abstract class NodeWrapper(@JvmField val wrapped: WrappedNode)

/** The ripple container's map of hosts (kind as built). */
class LayoutSlots(@JvmField val kind: Int)

/** One ripple host view. */
class HiddenChild(context: Context) : View(context)

/** Default-value factories the compiled code builds by kind: 29 is the default RippleConfiguration. */
class hp0(@JvmField val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        29 -> RippleConfiguration()
        else -> throw IllegalStateException("no default value of kind $kind")
    }
}

/** A keyframe: its value and easing. */
class ChartPoint(@JvmField val value: Float?, @JvmField val easing: Any?)

/** Keyframes by time. */
class PointList {
    private val points = java.util.TreeMap<Int, ChartPoint>()

    fun insertAt(time: Int, point: ChartPoint) {
        points[time] = point
    }

    fun get(time: Int): ChartPoint? = points[time]
}

object PointLists {
    @JvmField val DEFAULT = PointList()
}

object ChartDefaults {
    /** LinearEasing */
    @JvmField val DEFAULT_STYLE: Any = { fraction: Float -> fraction }
}

/** The range 0..0 of an indeterminate progress. */
class ValueRange {
    val start: Float get() = 0f
    val endInclusive: Float get() = 0f

    override fun equals(other: Any?) = other is ValueRange
    override fun hashCode() = 0f.hashCode() * 31 + 0f.hashCode()
    override fun toString() = "0.0..0.0"
}

/** The laid-out lines of a text. */
interface TextLines {
    fun getLineStart(line: Int): Int

    fun getLineForOffset(offset: Int): Int
}

/** TextLayoutResult as the cursor cache reads it. */
abstract class am2(@JvmField val f: TextLines) {
    /** getLineEnd(line) */
    abstract fun e(line: Int): Int

    /** getHorizontalPosition(offset, usePrimaryDirection) by code point */
    abstract fun i(offset: Int, usePrimaryDirection: Boolean): Float

    /** getHorizontalPosition(offset, usePrimaryDirection) */
    abstract fun j(offset: Int, usePrimaryDirection: Boolean): Float
}

object h70 {
    /** TextRange(start, end), packed (the text field). */
    @JvmStatic fun c(start: Int, end: Int): Long = TextRanges.pack(start, end)

    /** The line of [offset]; an offset at the start of a line belongs to the line before when [upstream]. */
    @JvmStatic
    fun p(lines: TextLines, offset: Int, upstream: Boolean): Int {
        val line = lines.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == lines.getLineStart(line)) line - 1 else line
    }
}
