// Stands in for the suspend functions whose compiled frames are in the app
// (SuspendingStateMachine resumes FlowUtils.process, RetryContinuation StateMachine.resume,
// StateContinuation ResultUtils.unwrap) and for the types those frames keep. The functions' bodies
// are not in the app and nothing calls them, so process and unwrap say so when reached.
package unnamed

import kotlin.coroutines.Continuation

interface TaskScope

interface TaskInput

interface TaskHandle

interface StateHolder

/** A state machine whose resume(input, frame) runs the suspend function the frame belongs to. */
interface StateMachine {
    fun resume(input: Any?, frame: Continuation<Any?>): Any?
}

/** FlowCollector as compiled code calls it: emit(value, continuation). */
interface FlowSink {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
