// Step 7a interim: names other steps own that SuspendTask, SuspendSiteCoroutine and SuspendLambdaInvoker
// need before those steps are merged here, each with only the members these files call. Step 2 owns
// the stdlib and kotlinx names (ObjectRef, JobHandle, DocxParser); step 4 the Compose text-input, selection, gesture and animation internals and the flow
// builders LambdaFlow and BlockFlow (BuilderFlow under other names). Each goes when its owner's lands.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

// ---- step 2

typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** A coroutine Job as compiled code holds it: a context element, with join taking its continuation. */
open class JobHandle(@JvmField val job: Job) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Job

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = job[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = job.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = job.minusKey(key)

    val isCancelled: Boolean get() = job.isCancelled

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun cancellationException(): CancellationException = job.getCancellationException()

    fun cancel(cause: CancellationException?) = job.cancel(cause)

    fun complete(): Boolean = (job as CompletableJob).complete()

    fun join(completion: Continuation<Any?>): Any? = startSuspend(completion) { job.join() }
}

// ---- step 4: flow builders (BuilderFlow's other names): collecting runs the block on the collector.

class LambdaFlow(val kind: Int, private val block: Any?) {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(collector, completion)
}

class BlockFlow(val kind: Int, private val block: Any?) {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(collector, completion)
}

// ---- step 4: text input

interface InputHost {
    val view: View

    fun startInput(session: InputSession, completion: Continuation<Any?>): Any?
}

interface InputRequest

class InputCallbacks(@JvmField val request: InputRequest)

class DualSlot(@JvmField val view: View)

class InputSession(@JvmField val view: View, @JvmField val callbacks: InputCallbacks, @JvmField val inputMethod: DualSlot)

class InputSessionState {
    @JvmField var session: InputSession? = null
}

object FeatureFlags {
    @JvmField var enabled: Boolean = false
}

typealias Callback = Function1<Any?, Any?>

interface TextServiceRef
interface EditValue
interface ImeConfig
interface DensitySpec
interface FontResolverSpec

class LayoutInputs(@JvmField val style: Any?, @JvmField val density: Any?, @JvmField val fontResolver: Any?)

class TextFieldState(@JvmField val layoutCache: LayoutInputs)

object TextFieldSupport {
    fun release(state: TextFieldState) {}
}

class TextStateCollector(
    @JvmField val state: TextFieldState,
    @JvmField val service: TextServiceRef,
    @JvmField val value: EditValue,
    @JvmField val imeConfig: ImeConfig,
    val kind: Int,
)

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

class AnnotatedText(@JvmField val plainText: String)

class LayoutInput(@JvmField val annotatedText: AnnotatedText)

interface TextLayout {
    val layoutInput: LayoutInput

    fun cursorRect(offset: Int): Bounds
}

class LayoutResultHolder(@JvmField val value: TextLayout)

object TextLayoutSupport {
    /** The packed size of one line of text in this style; the host measures no text. */
    fun defaultSize(style: TextStyleSpec, density: DensitySpec, fontResolver: FontResolverSpec): Long = 0L
}

interface BringIntoViewRequester {
    fun bringIntoView(bounds: Bounds, completion: Continuation<Any?>): Any?
}

interface EditorValue {
    val selection: Long
}

object TextRangeSupport {
    fun end(packed: Long): Int = (packed and 0xffffffffL).toInt()
}

interface OffsetMap {
    fun toTransformed(offset: Int): Int
}

// ---- step 4: selection

/** A text range packed as start (high 32 bits) and end (low 32 bits). */
class TextSpan(@JvmField val packed: Long) {
    companion object {
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == (packed and 0xffffffffL).toInt()

        fun equalsBoxed(packed: Long, other: Any?): Boolean = other is TextSpan && other.packed == packed
    }
}

class LongObjectMap {
    private val map = HashMap<Long, Any?>()

    fun get(key: Long): Any? = map[key]

    fun put(key: Long, value: Any?) {
        map[key] = value
    }
}

class SelectionRegistry(@JvmField val selectables: LongObjectMap, @JvmField val subselections: MutableValue)

interface LayoutSource {
    fun current(): Any?
}

interface Selectable {
    val layout: LayoutSource

    fun text(): Any?
}

class SelectionAnchor(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)

class SelectionRange(@JvmField val start: SelectionAnchor, @JvmField val end: SelectionAnchor, @JvmField val handlesCrossed: Boolean)

class ClassifierHolder(@JvmField val lock: SuspendLock, @JvmField val context: CoroutineContext) {
    @JvmField var classifier: TextClassifier? = null
}

class SelectionController(
    @JvmField val registry: SelectionRegistry,
    @JvmField val classifierHolder: ClassifierHolder?,
    @JvmField val onSelectionChange: Function1<Any?, Any?>,
) {
    @JvmField var pendingState: Any? = null
}

class ClassifySelectionTask(@JvmField val range: Long, completion: Any?, @JvmField val holder: ClassifierHolder, @JvmField val text: CharSequence)

/** Loads a text classifier for the holder (site 8, under a timeout). */
class ClassifierLoader(private val holder: ClassifierHolder, completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("text classification is not run by the stand-in host")
}

/** Classifies a selection with a loaded classifier (site 8, under a timeout). */
class ClassifierTask(private val classifier: TextClassifier?, private val task: Any?, completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("text classification is not run by the stand-in host")
}

object GeometryUtils {
    fun toRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    fun directionAt(layout: TextLayout, offset: Int): Any? = null
}

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

interface ScrollCaptureHandler {
    fun requestImage(session: ScrollCaptureSession, bounds: IntBounds, completion: Continuation<Any?>): Any?
}

// ---- step 4: gestures

interface PointerScope
interface GestureState
interface GestureHandlers
interface PointerSettings
interface PressHandler
interface TapHandler

class PressTracker(@JvmField val scope: PointerScope)

class GestureBlock(@JvmField val scope: Any?, @JvmField val state: Any?, @JvmField val first: Any?, @JvmField val second: Any?, completion: Any?)

interface DragScopeLike {
    fun dragBy(source: Int, offset: Long): Long
}

interface DragEvent {
    val delta: Long
    val timeMillis: Long
    val isFinal: Boolean

    fun merge(other: DragEvent): DragEvent
}

interface VelocityTracker1D {
    fun addPoint(value: Float, timeMillis: Long)
}

interface ScrollLogic {
    fun toFloat(offset: Long): Float

    fun reverseOffset(offset: Long): Long

    fun reverseDelta(delta: Float): Float

    fun toOffset(delta: Float): Long

    fun applyResult(offset: Long): Any?
}

interface DragController {
    val scrollLogic: ScrollLogic
    val velocitySlots: Pair<Any?, Any?>
    val events: EventChannel

    companion object {
        fun pollEvent(events: EventChannel): DragEvent? = events.tryReceive() as DragEvent?
    }
}

// ---- step 4: animation and frames

interface AnimationConfig

interface AnimatedValue {
    val targetState: StateValue

    fun currentValue(): Any?

    fun animateTo(target: Any?, spec: AnimationConfig, completion: Continuation<Any?>): Any?

    companion object {
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimationConfig, completion: Continuation<Any?>): Any? =
            animated.animateTo(target, spec, completion)
    }
}

interface FrameClock {
    fun withFrame(callback: Any?, completion: Continuation<Any?>): Any?
}

object FrameClocks {
    fun clockOf(context: CoroutineContext): FrameClock =
        context[FrameClockKey] as FrameClock? ?: throw IllegalStateException("A frame clock is not available in this coroutine context")
}

/** The context key of the frame clock. */
object FrameClockKey : CoroutineContext.Key<CoroutineContext.Element>

object ContextKeys {
    @JvmField val FRAME_LOOP_GUARD: CoroutineContext.Key<CoroutineContext.Element> = FrameLoopGuardKey
}

object FrameLoopGuardKey : CoroutineContext.Key<CoroutineContext.Element>

class FrameCallback(@JvmField val target: Any?, @JvmField val state: Any?, @JvmField val scale: Any?, @JvmField val scope: Any?, val kind: Int)

class ScopeAction(val kind: Int, @JvmField val scope: Any?)

/** Whether a frame may run: true once the duration scale is above 0. */
class FramePredicate(val kind: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = (value as Float) > 0f
}
