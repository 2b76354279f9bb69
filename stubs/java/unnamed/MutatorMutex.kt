// Stands in for foundation's MutatorMutex as the app's mutate bodies (SuspendLambdaFactory kinds 2
// and 3) use it: the mutex with a priority (`nd1`: `a` the current mutator, `b` the lock, a(mutator)
// tryMutateOrCancel) and without (`od1`), its mutators (`kd1` with priority, `ld1`: `a` the job), the
// priorities (`gd1`, `hd1`) and the interruption (`jd1`).
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** MutatePriority */
enum class gd1 { Default, UserInput, PreventUserInput }

/** MutatePriority, as the mutex without priorities names it. */
enum class hd1 { Default, UserInput, PreventUserInput }

/** MutationInterruptedException */
class jd1(message: String) : CancellationException(message)

/** A mutator: its priority and job. */
class kd1(@JvmField val priority: gd1, @JvmField val job: Job) {
    fun canInterrupt(other: kd1): Boolean = priority >= other.priority

    fun cancel() = job.cancel(jd1("Mutation interrupted"))
}

/** A mutator of the mutex without priorities: `a` its job. */
class ld1(@JvmField val a: Job)

/** MutatorMutex */
class nd1 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b: Mutex = Mutex()

    /** tryMutateOrCancel: installs [mutator], cancelling the one it replaces. */
    fun a(mutator: kd1) {
        while (true) {
            val old = a.get() as kd1?
            if (old != null && !mutator.canInterrupt(old)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (a.compareAndSet(old, mutator)) {
                old?.cancel()
                return
            }
        }
    }
}

/** MutatorMutex, the form whose mutate installs its mutator itself. */
class od1 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b: Mutex = Mutex()
}
