// Stands in for foundation's interactions as the app's interaction code (SuspendAdapter,
// ActionDispatchSuspendLambda, BuilderFlow) uses them: Interaction; PressInteraction (Press, Release,
// Cancel), HoverInteraction (Enter, Exit), FocusInteraction (Focus, Unfocus) and DragInteraction
// (Start, Stop, Cancel); MutableInteractionSource; the clickable node that emits them
// (`ClickableNode`); the ripple node and its state layer (`HighlightNode`, `HighlightLayer`,
// `AlphaSource`); the node a press count drives (`TrackedNode`); the states the collectors write
// (`ValueState`, `LastValueState`, both MutableState); and the flow a callback flow collects
// (`CallbackRegistrar`).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

interface PressInteraction : Interaction {
    /** At a position. */
    open class Press(@JvmField val pressPosition: Long) : PressInteraction

    class Release(@JvmField val press: Press) : PressInteraction

    class Cancel(@JvmField val press: Press) : PressInteraction
}

interface HoverInteraction : Interaction {
    open class Enter : HoverInteraction

    class Exit(@JvmField val origin: Enter) : HoverInteraction
}

interface FocusInteraction : Interaction {
    open class Focus : FocusInteraction

    class Unfocus(@JvmField val origin: Focus) : FocusInteraction
}

interface DragInteraction : Interaction {
    open class Start : DragInteraction

    class Stop(@JvmField val origin: Start) : DragInteraction

    class Cancel(@JvmField val origin: Start) : DragInteraction
}

/** MutableInteractionSource: emit(interaction, continuation) hands on to a shared flow's emit. */
class MutableInteractionSource {
    private val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(interaction: Any?, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { interactions.emit(interaction) }
}

/** The clickable node as its interaction lambdas read it: its interaction source, when it has one. */
open class ClickableNode {
    @JvmField var dispatcher: MutableInteractionSource? = null
}

/** The ripple's alpha source: read is rippleAlpha(). */
interface AlphaSource {
    fun read(): Any?
}

/** The ripple's state layer: the interactions it shows, the newest one, and its animated alpha. */
class HighlightLayer {
    @JvmField var bounded: Boolean = false
    @JvmField var alphaSource: Any? = null
    @JvmField var alpha: Any? = null
    @JvmField var interactions: Any? = null
    @JvmField var current: Interaction? = null
}

/** The ripple node: presses it draws itself, the rest its state layer shows. */
abstract class HighlightNode {
    @JvmField var ready: Boolean = false
    @JvmField val pending: MutableList<Interaction> = ArrayList()
    @JvmField var layer: HighlightLayer? = null
    @JvmField var bounded: Boolean = false
    @JvmField var alphaSource: Any? = null

    abstract fun handlePress(press: PressInteraction)
}

/** A node whose flag follows whether it is pressed. */
abstract class TrackedNode {
    @JvmField var itemView: Boolean = false
}

/** MutableState<Boolean> a collector writes. */
open class ValueState(initial: Any?) : MutableValue(initial)

/** MutableState a distinct-until-changed collector keeps its last value in. */
open class LastValueState(initial: Any?) : MutableValue(initial)

/** What a callback-flow registers on: register collects [source] into the sink. */
class CallbackRegistrar(private val source: Flow<Any?>) {
    suspend fun register(sink: FlowCollector<Any?>) = source.collect(sink)
}
