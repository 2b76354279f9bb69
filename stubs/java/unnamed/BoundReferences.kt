// Stands in for Kotlin's bound function references (FunctionReferenceImpl as compiled code calls it) and the
// state-flow update the controller's files call.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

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

/** StateFlowImpl.updateState(expected, value) as compiled code calls it: sets the value. */
fun <T> MutableStateFlow<T>.j(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
    this.value = value
}

