// Stands in for Compose UI's ImageVector, ImageVector.Builder (VectorBuilder, ImageVectorBuilder,
// VectorIconBuilder, cs0), PathBuilder (PathCommands, wh0), PathNode (MoveToNode/pl1, ol1, wl1, xl1,
// CurveToNode, RelativeCurveNode, VerticalToNode, RelativeVerticalNode, CloseNode/ll1.c), SolidColor
// (SolidColorBrush, SolidBrush, SolidFill, aa2) and the static caches the compiled code keeps icons in.
// An icon is kept as data (name, viewport, paths); the host shows its name, never draws it.
package unnamed

/** The types an icon is held as. */
interface ds0
interface UpdateHolder
interface VectorIcon
interface IconImage

/**
 * Sizes are plain floats and the paths are a flat list, with no tint blend mode, unlike Compose's
 * ImageVector, which holds Dp sizes, a root VectorGroup tree and a tintBlendMode.
 */
class ImageVector(
    @JvmField val name: String,
    @JvmField val defaultWidth: Float,
    @JvmField val defaultHeight: Float,
    @JvmField val viewportWidth: Float,
    @JvmField val viewportHeight: Float,
    @JvmField val tintColor: Long,
    @JvmField val autoMirror: Boolean,
    @JvmField val paths: List<VectorPath>,
) : ds0, UpdateHolder, VectorIcon, IconImage {
    override fun toString() = "ImageVector($name)"
}

class VectorPath(@JvmField val nodes: List<Any?>, @JvmField val fill: Any?)

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, $default). */
open class ImageVectorBuilder(
    private val name: String,
    private val defaultWidth: Float,
    private val defaultHeight: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val tintColor: Long,
    private val tintBlendMode: Int,
    private val autoMirror: Boolean,
    private val mask: Int,
) {
    private val paths = ArrayList<VectorPath>()

    /**
     * Each call copies the paths added so far, and build can be called again, unlike Compose's
     * ImageVector.Builder, which is single use and throws IllegalStateException on a second build.
     */
    fun build(): ImageVector =
        ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, paths.toList())

    /** build */
    fun b(): ImageVector = build()

    companion object {
        /** addPath(builder, nodes, fill) */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?) {
            // Only the nodes and the fill are kept; there is no fill type, stroke, alpha or path
            // name, all of which Compose's addPath takes.
            builder.paths.add(VectorPath(nodes.toList(), fill))
        }
    }
}

class VectorBuilder(name: String, dw: Float, dh: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int) :
    ImageVectorBuilder(name, dw, dh, vw, vh, tint, blend, autoMirror, mask)

class VectorIconBuilder(name: String, dw: Float, dh: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int) :
    ImageVectorBuilder(name, dw, dh, vw, vh, tint, blend, autoMirror, mask)

class cs0(name: String, dw: Float, dh: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int) :
    ImageVectorBuilder(name, dw, dh, vw, vh, tint, blend, autoMirror, mask) {
    companion object {
        /** addPath */
        @JvmStatic
        fun a(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?) = addPath(builder, nodes, fill)
    }
}

/** SolidColor(color) */
open class SolidColorBrush(@JvmField val color: Long) {
    override fun equals(other: Any?) = other is SolidColorBrush && other.color == color
    override fun hashCode() = color.hashCode()
}

class SolidBrush(color: Long) : SolidColorBrush(color)
class SolidFill(color: Long) : SolidColorBrush(color)
class aa2(color: Long) : SolidColorBrush(color)

/** A path command with its arguments. */
open class PathNode(@JvmField val command: String, vararg args: Float) {
    @JvmField val args: FloatArray = args

    override fun equals(other: Any?) = other is PathNode && other.command == command && other.args.contentEquals(args)
    override fun hashCode() = command.hashCode() * 31 + args.contentHashCode()
    override fun toString() = command + args.joinToString(",", "(", ")")
}

open class MoveToNode(x: Float, y: Float) : PathNode("M", x, y)
class pl1(x: Float, y: Float) : MoveToNode(x, y)
class ol1(x: Float, y: Float) : PathNode("L", x, y)
class wl1(dx: Float, dy: Float) : PathNode("l", dx, dy)
class xl1(dx: Float, dy: Float) : PathNode("m", dx, dy)
class CurveToNode(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) : PathNode("C", x1, y1, x2, y2, x3, y3)
class RelativeCurveNode(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) : PathNode("c", dx1, dy1, dx2, dy2, dx3, dy3)
class VerticalToNode(y: Float) : PathNode("V", y)
class RelativeVerticalNode(dy: Float) : PathNode("v", dy)

object CloseNode : PathNode("Z")

object ll1 {
    @JvmField val c: PathNode = CloseNode
}

/** PathBuilder: collects path commands in [nodes]. */
open class PathBuilder(capacity: Int) {
    @JvmField val nodes = ArrayList<Any?>(32)

    private fun add(node: PathNode): PathBuilder {
        nodes.add(node)
        return this
    }

    fun moveTo(x: Float, y: Float) = add(MoveToNode(x, y))
    fun moveToRelative(dx: Float, dy: Float) = add(xl1(dx, dy))
    fun lineTo(x: Float, y: Float) = add(ol1(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(wl1(dx, dy))
    fun horizontalLineTo(x: Float) = add(PathNode("H", x))
    fun horizontalLineToRelative(dx: Float) = add(PathNode("h", dx))
    fun verticalLineTo(y: Float) = add(VerticalToNode(y))
    fun verticalLineToRelative(dy: Float) = add(RelativeVerticalNode(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(CurveToNode(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(RelativeCurveNode(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode("S", x1, y1, x2, y2))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode("s", dx1, dy1, dx2, dy2))
    fun close() = add(CloseNode)
}

class PathCommands(capacity: Int) : PathBuilder(capacity)

/** PathBuilder under one-letter names; `a` is the node list. */
class wh0(capacity: Int) : PathBuilder(capacity) {
    @JvmField val a: ArrayList<Any?> = nodes

    fun i(x: Float, y: Float) = moveTo(x, y)
    fun g(x: Float, y: Float) = lineTo(x, y)
    fun h(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun f(dx: Float) = horizontalLineToRelative(dx)
    fun n(dy: Float) = verticalLineToRelative(dy)
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun j(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
    fun a() = close()
}

/** Path fill type NonZero under its names. */
object PathDefaults {
    const val FILL_TYPE = 0
}

object VectorDefaults {
    @JvmField val fillType = PathDefaults.FILL_TYPE
}

object rs2 {
    @JvmField val a = PathDefaults.FILL_TYPE
}

object ColorConstants {
    @JvmField val BLACK = fr.b
}

object ColorPalette {
    @JvmField val black = fr.b
}

object IconColors {
    @JvmField val standard = fr.b
}

/** Static icon caches the compiled code fills on first use. */
object IconCache {
    @JvmField var outlinedDownload: UpdateHolder? = null
    @JvmField var panTool: ImageVector? = null
    @JvmField var menuBook: ImageVector? = null
}

object SaveIcons {
    /** coerceIn (VectorAnimation). */
    @JvmStatic fun g(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmField var fileOpenIcon: ImageVector? = null
}

object NoteAddIconCache {
    @JvmField var icon: VectorIcon? = null
}

object SettingsIconCache {
    @JvmField var icon: VectorIcon? = null
}

/** The material-icons getters the compiled code calls by name: an icon kept as its name only. */
object MaterialIcons {
    /**
     * The icon has a 24-unit size and viewport but no paths, unlike the Material icons, which
     * carry their drawing path data.
     */
    @JvmStatic fun named(name: String): ImageVector = ImageVector(name, 24f, 24f, 24f, 24f, 0L, false, emptyList())
}

/** Icons.Outlined.Warning */
object mu2 {
    @JvmStatic fun a(): ds0 = MaterialIcons.named("Outlined.Warning")
}

object LockIcons {
    @JvmField var a: ds0? = null
}
