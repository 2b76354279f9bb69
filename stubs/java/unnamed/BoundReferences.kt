// Stands in for Kotlin's bound function references (FunctionReferenceImpl as compiled code calls it) and the
// kotlinx.coroutines dispatcher and state-flow names the controller's files call. Each hands on to the real API.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * FunctionReferenceImpl as compiled bound references call it: (arity, flags, owner, receiver, name,
 * signature); `receiver` and `h` are the receiver. A plain class: the real one's raw kotlin.Function
 * can't be combined in Java with the typed function interfaces the subclasses implement.
 */
open class BoundFunctionRef(
    @JvmField val arity: Int,
    @JvmField val flags: Int,
    @JvmField val owner: Class<*>,
    @JvmField val receiver: Any?,
    @JvmField val name: String,
    @JvmField val signature: String,
) {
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

/** CharSequence.contains(Char). */
object YearField {
    @JvmStatic fun forEachWeekBasedDate(text: CharSequence, c: Char): Boolean = text.contains(c)
}

/** A string concatenation R8 outlined. */
object la2 {
    @JvmStatic fun m(first: String, second: String, third: String): String = first + second + third
}
