// Stands in for foundation's interactions as the app's interaction code (SuspendAdapter,
// ActionDispatchSuspendLambda, BuilderFlow) uses them: Interaction (`AdditiveOp0`); PressInteraction
// (`RedactedFailure`) with Press (`ClientRequest`, `SpanChangesBatchProcessor`), Release
// (`SpanChange4Element`) and Cancel (`SpanChangeEnd`); HoverInteraction Enter / Exit (`RedactedFailure2`,
// `SingletonApp`); FocusInteraction Focus / Unfocus (`ExtendedTag0`, `ExtendedTag`); DragInteraction
// Start / Stop / Cancel (`ActiveTag`, `ProvidedDbStats`, `SqliteFull`); MutableInteractionSource; the
// clickable node that emits them (`ActionHost`); the ripple node and its state layer (`HighlightNode`,
// `HighlightLayer`, `AlphaSource`); the node a press count drives (`TrackedNode`); the states the
// collectors write (`ValueState`, `ReadableDimensionColor`, both MutableState); and the flows they
// collect (`UpstreamSource`, `CallbackRegistrar`).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Interaction */
interface AdditiveOp0

/** PressInteraction */
interface RedactedFailure : AdditiveOp0

/** PressInteraction.Press, at a position. */
open class ClientRequest(@JvmField val pressPosition: Long) : RedactedFailure

typealias SpanChangesBatchProcessor = ClientRequest

/** PressInteraction.Release */
class SpanChange4Element(@JvmField val press: ClientRequest) : RedactedFailure

/** PressInteraction.Cancel */
class SpanChangeEnd(@JvmField val press: ClientRequest) : RedactedFailure

/** HoverInteraction.Enter */
open class RedactedFailure2 : AdditiveOp0

/** HoverInteraction.Exit */
class SingletonApp(@JvmField val origin: RedactedFailure2) : AdditiveOp0

/** FocusInteraction.Focus */
open class ExtendedTag0 : AdditiveOp0

/** FocusInteraction.Unfocus */
class ExtendedTag(@JvmField val origin: ExtendedTag0) : AdditiveOp0

/** DragInteraction.Start */
open class ActiveTag : AdditiveOp0

/** DragInteraction.Stop */
class ProvidedDbStats(@JvmField val origin: ActiveTag) : AdditiveOp0

/** DragInteraction.Cancel */
class SqliteFull(@JvmField val origin: ActiveTag) : AdditiveOp0

/** MutableInteractionSource: emit(interaction, continuation) hands on to a shared flow's emit. */
class MutableInteractionSource {
    private val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(interaction: Any?, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { interactions.emit(interaction) }
}

/** The clickable node as its interaction lambdas read it: its interaction source, when it has one. */
open class ActionHost {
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
    @JvmField var current: AdditiveOp0? = null
}

/** The ripple node: presses it draws itself, the rest its state layer shows. */
abstract class HighlightNode {
    @JvmField var ready: Boolean = false
    @JvmField val pending: MutableList<AdditiveOp0> = ArrayList()
    @JvmField var layer: HighlightLayer? = null
    @JvmField var bounded: Boolean = false
    @JvmField var alphaSource: Any? = null

    abstract fun handlePress(press: RedactedFailure)
}

/** A node whose flag follows whether it is pressed. */
abstract class TrackedNode {
    @JvmField var itemView: Boolean = false
}

/** MutableState<Boolean> a collector writes. */
open class ValueState(initial: Any?) : MutableValue(initial)

/** MutableState a distinct-until-changed collector keeps its last value in. */
open class ReadableDimensionColor(initial: Any?) : MutableValue(initial)

/** What a callback-flow registers on: register collects [source] into the sink. */
class CallbackRegistrar(private val source: Flow<Any?>) {
    suspend fun register(sink: FlowCollector<Any?>) = source.collect(sink)
}
