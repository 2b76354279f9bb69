// Step 7b's interim stand-ins for stdlib and kotlinx names that step 2 owns, written because the
// controller's files need them before they exist elsewhere. Each hands on to the real function.
// When step 2 (or another step) defines one of these names, the one here goes.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** FunctionReferenceImpl as compiled bound references call it: (arity, flags, owner, receiver, name, signature); h is the receiver. */
open class BoundFunctionRef(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    @JvmField val h: Any? = receiver
}

/** FunctionReferenceImpl (ActionInvoker's base). */
open class aj0(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    BoundFunctionRef(arity, flags, owner, receiver, name, signature)

/** FunctionReferenceImpl (SwitchingFunction's base). */
open class BoundReference(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    BoundFunctionRef(arity, flags, owner, receiver, name, signature)

/** Dispatchers.Main. */
object x71 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Main
}

/** Dispatchers.IO. */
object b20 {
    @JvmField val h: CoroutineDispatcher = Dispatchers.IO
}

/** withContext(context, block). */
suspend fun <T> ew0.e0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

/** StateFlowImpl.updateState(expected, value) as compiled code calls it: sets the value. */
fun <T> MutableStateFlow<T>.j(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
    this.value = value
}

/** A Job as Java code holds it. */
open class JobHandle(@JvmField val job: Job)

/** The dispatcher type of DispatcherDefaults. */
class TaskDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

/** Dispatchers.Default. */
object DispatcherDefaults {
    @JvmField val defaultDispatcher = TaskDispatcher(Dispatchers.Default)
}

/** Dispatchers.Main, read as Defaults.main.immediate. */
object Defaults {
    @JvmField val main = MainDispatchers()

    class MainDispatchers {
        @JvmField val immediate: CoroutineDispatcher = Dispatchers.Main.immediate
    }
}

/** setOf / linkedSetOf, and SupervisorJob() as newJob. */
object DocxParser {
    @JvmStatic fun setOf(element: Any?): Set<Any?> = kotlin.collections.setOf(element)

    @JvmStatic fun linkedSetOf(elements: Array<out Any?>): Set<Any?> = kotlin.collections.linkedSetOf(*elements)

    @JvmStatic fun newJob(): JobHandle = JobHandle(SupervisorJob())
}

/** listOf(elements) and listOf(element). */
object PreferenceRowGroup {
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = elements.asList()

    @JvmStatic fun F(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}

/** CharSequence.contains(Char). */
object YearField {
    @JvmStatic fun forEachWeekBasedDate(text: CharSequence, c: Char): Boolean = text.contains(c)
}

/** A string concatenation R8 outlined. */
object la2 {
    @JvmStatic fun m(first: String, second: String, third: String): String = first + second + third
}

// Compose names step 4 (text input and semantics) also uses; here only what the controller's files call.

/** SemanticsPropertyReceiver: a(key, value) sets a property. */
interface s52 {
    fun a(key: r52, value: Any?)
}

/** SemanticsPropertyKey. */
class r52(@JvmField val name: String)

/** SemanticsProperties: n is one key. */
object p52 {
    @JvmField val n = r52("n")
}

/** The semantics delegate properties. */
object q52 {
    @JvmField val a: Array<jz0?> = arrayOfNulls(8)
}

/** KProperty of a semantics delegate. */
interface jz0

/** A merged class: an OkHttp Dispatcher (kind 4), a decay spec holder (kind 9). */
class xo0(@JvmField val kind: Int, @JvmField val h: Any?) {
    constructor(kind: Int) : this(kind, null)

    @JvmField var k: Any? = null
}

/** A merged animation-spec class (kind, value); UpdateApiParser holds motion specs in it. */
class oa2(@JvmField val kind: Int, @JvmField val value: Any?)

/** AnnotatedString: h is its text. */
class tb(@JvmField val h: String)

/** TransformedText(text, offsetMapping): a is the text. */
class io2(@JvmField val a: tb, @JvmField val offsetMapping: Any?)
