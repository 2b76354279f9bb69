// Stands in for Compose UI / foundation Modifier (`c` = then), the chain the factories
// answer (`ModifierChain`, also read as FillModifier, SizeSpec, ScreenTag, ViewModifier, fe0), the
// empty Modifier under its names (ba1.a, EmptyModifier, BaseModifier), and the modifier
// factories: testTag, clickable, semantics, size/width/heightIn/widthIn/fill, padding, background,
// verticalScroll, onGloballyPositioned. Elements are plain data the host reads (tag, click, weight...).
package unnamed

/** A modifier. */
interface Modifier {
    /**
     * A null other leaves the chain as it is, and the result is always one flat ModifierChain;
     * Compose's then takes a non-null Modifier and nests the two in a CombinedModifier.
     */
    fun then(other: Modifier?): ModifierChain = Modifiers.of(this).plus(other)

    fun c(other: Modifier?): ModifierChain = then(other)
}

interface FillModifier : Modifier
interface SizeSpec : Modifier
interface ScreenTag : Modifier
interface ViewModifier : Modifier
interface fe0 : Modifier

/** A chain of modifier elements, outermost first. */
open class ModifierChain(@JvmField val elements: List<Any>) : FillModifier, SizeSpec, ScreenTag, ViewModifier, fe0 {
    fun plus(other: Modifier?): ModifierChain = when {
        other == null -> this
        elements.isEmpty() -> Modifiers.of(other)
        else -> ModifierChain(elements + Modifiers.of(other).elements)
    }

    override fun then(other: Modifier?): ModifierChain = plus(other)

    private inline fun <reified T> last(): T? = elements.lastOrNull { it is T } as T?

    val testTag: String? get() = last<TestTagElement>()?.tag
    val clickable: ClickableElement? get() = last<ClickableElement>()
    val weight: Float? get() = last<WeightElement>()?.weight
    val background: BackgroundElement? get() = last<BackgroundElement>()
    val verticalScroll: Boolean get() = elements.any { it is ScrollElement && it.vertical }

    /** Padding summed over the chain: start, top, end, bottom in dp. */
    val padding: FloatArray
        get() {
            val out = FloatArray(4)
            elements.filterIsInstance<PaddingElement>().forEach {
                out[0] += it.start; out[1] += it.top; out[2] += it.end; out[3] += it.bottom
            }
            return out
        }

    override fun equals(other: Any?) = other is ModifierChain && other.elements == elements
    override fun hashCode() = elements.hashCode()
    override fun toString() = "Modifier$elements"
}

/** The empty Modifier under its names. */
object EmptyModifier : ModifierChain(emptyList())

class ba1 private constructor() : ModifierChain(emptyList()) {
    companion object {
        @JvmField val a = ba1()
    }
}

class BaseModifier private constructor() : ModifierChain(emptyList()) {
    companion object {
        @JvmField val instance = BaseModifier()
    }
}

data class TestTagElement(val tag: String)
data class ClickableElement(val enabled: Boolean, val onClick: Any?)
data class SemanticsElement(val properties: Any?)
data class SizeElement(val minWidth: Float, val maxWidth: Float, val minHeight: Float, val maxHeight: Float)
data class FillElement(val width: Boolean, val height: Boolean)
data class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float)
data class BackgroundElement(val color: Long, val shape: Any?)
data class ScrollElement(val state: IntWrapper, val vertical: Boolean)
data class LayoutCallbackElement(val callback: Any?)
data class DrawLambdaElement(val block: Any?)

/** The modifier factories; the named objects below hand on to them. */
object Modifiers {
    @JvmStatic
    fun of(modifier: Any?): ModifierChain = when (modifier) {
        null -> EmptyModifier
        is ModifierChain -> modifier
        else -> ModifierChain(listOf(modifier))
    }

    private fun with(modifier: Any?, element: Any) = of(modifier).plus(ModifierChain(listOf(element)))

    @JvmStatic fun testTag(modifier: Any?, tag: String) = with(modifier, TestTagElement(tag))

    /** clickable(enabled, onClickLabel, role, onClick) with its $default mask: bit 0 leaves enabled true. */
    @JvmStatic fun clickable(modifier: Any?, enabled: Boolean, onClickLabel: Any?, onClick: Any?, mask: Int) =
        with(modifier, ClickableElement(if (mask and 1 != 0) true else enabled, onClick))

    @JvmStatic fun semantics(modifier: Any?, properties: Any?) = with(modifier, SemanticsElement(properties))
    @JvmStatic fun size(modifier: Any?, size: Float) = with(modifier, SizeElement(size, size, size, size))
    @JvmStatic fun width(modifier: Any?, width: Float) = with(modifier, SizeElement(width, width, Float.NaN, Float.NaN))
    @JvmStatic fun widthIn(modifier: Any?, min: Float, max: Float) = with(modifier, SizeElement(min, max, Float.NaN, Float.NaN))
    @JvmStatic fun heightIn(modifier: Any?, min: Float, max: Float) = with(modifier, SizeElement(Float.NaN, Float.NaN, min, max))
    /**
     * Only whether width and height fill is kept, with no fraction, so this stands for Compose's
     * fillMaxWidth, fillMaxHeight or fillMaxSize at their default fraction of 1f.
     */
    @JvmStatic fun fill(modifier: Any?, width: Boolean, height: Boolean) = with(modifier, FillElement(width, height))
    @JvmStatic fun padding(modifier: Any?, horizontal: Float, vertical: Float) =
        with(modifier, PaddingElement(horizontal, vertical, horizontal, vertical))

    /** padding(start, top, end, bottom) with its $default mask: a set bit leaves that side at 0. */
    @JvmStatic fun padding(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        with(
            modifier,
            PaddingElement(
                if (mask and 1 != 0) 0f else start,
                if (mask and 2 != 0) 0f else top,
                if (mask and 4 != 0) 0f else end,
                if (mask and 8 != 0) 0f else bottom,
            ),
        )

    /** padding(start, top, end) with its $default mask (bottom always defaulted), as the compiled code calls it. */
    @JvmStatic fun padding(modifier: Any?, start: Float, top: Float, end: Float, mask: Int) =
        padding(modifier, start, top, end, 0f, mask or 8)

    @JvmStatic fun background(modifier: Any?, color: Long, shape: Any?) = with(modifier, BackgroundElement(color, shape))
    /**
     * Only the state is recorded; Compose's verticalScroll also takes enabled, flingBehavior and
     * reverseScrolling, which this stub does not keep.
     */
    @JvmStatic fun verticalScroll(modifier: Any?, state: IntWrapper) = with(modifier, ScrollElement(state, true))
    @JvmStatic fun onGloballyPositioned(modifier: Any?, callback: Any?) = with(modifier, LayoutCallbackElement(callback))
    @JvmStatic fun drawBlock(modifier: Any?, block: Any?) = with(modifier, DrawLambdaElement(block))

    /** weight(1f) as the wide row gives its children. */
    @JvmStatic fun weight(): ModifierChain = of(WeightModifiers.weightModifier())

    /** materializeModifier: these modifiers are already plain elements. */
    @JvmStatic fun materialize(composer: Composer, modifier: Any?): ModifierChain = of(modifier)

    /**
     * Uses plain remember, so the scroll state is not restored after the activity is recreated,
     * unlike Compose's rememberScrollState, which keeps it through rememberSaveable.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): i22 = (composer as RenderContext).remember { i22() }
}

object SizeModifiers {
    @JvmField val FILL_WIDTH: FillModifier = Modifiers.fill(null, true, false)
    @JvmStatic fun size(modifier: Any?, size: Float) = Modifiers.size(modifier, size)
    @JvmStatic fun maxWidth(max: Float) = Modifiers.widthIn(null, Float.NaN, max)
    @JvmStatic fun heightRange(modifier: Any?, min: Float, max: Float) = Modifiers.heightIn(modifier, min, max)
}

object Sizes {
    @JvmStatic fun sized(modifier: Any?, size: Float) = Modifiers.size(modifier, size)
}

object SizeKt {
    @JvmField val fillMaxWidth: SizeSpec = SizeModifiers.FILL_WIDTH as ModifierChain
    @JvmStatic fun size(modifier: Any?, size: Float) = Modifiers.size(modifier, size)
}

object s82 {
    @JvmField val a: fe0 = SizeModifiers.FILL_WIDTH as ModifierChain
    @JvmField val b: fe0 = Modifiers.fill(null, true, true)
    @JvmStatic fun c(modifier: Any?, min: Float, max: Float) = Modifiers.heightIn(modifier, min, max)
    @JvmStatic fun e(modifier: Any?, size: Float) = Modifiers.size(modifier, size)
    @JvmStatic fun i(width: Float) = Modifiers.width(null, width)
}

object ModifierUtils {
    @JvmStatic fun padding(modifier: Any?, horizontal: Float, vertical: Float) = Modifiers.padding(modifier, horizontal, vertical)
    @JvmStatic fun paddingMasked(modifier: Any?, start: Float, top: Float, end: Float, mask: Int) =
        Modifiers.padding(modifier, start, top, end, mask)
    @JvmStatic fun materialize(composer: Composer, modifier: Any?) = Modifiers.materialize(composer, modifier)
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Any?) = Modifiers.materialize(composer, modifier)
}

object ScreenTags {
    @JvmStatic fun rememberTag(composer: Composer, modifier: Any?) = Modifiers.materialize(composer, modifier)
}

object ScrollModifiers {
    @JvmStatic fun verticalScroll(modifier: Any?, state: IntWrapper) = Modifiers.verticalScroll(modifier, state)
    @JvmStatic fun rememberScrollState(composer: Composer): i22 = Modifiers.rememberScrollState(composer)
}

object Semantics {
    @JvmStatic fun apply(modifier: Any?, properties: Any?) = Modifiers.semantics(modifier, properties)
}

/** A rounded corner shape. */
class wy1(@JvmField val radius: Float)

object xy1 {
    @JvmStatic fun a(radius: Float) = wy1(radius)
}
