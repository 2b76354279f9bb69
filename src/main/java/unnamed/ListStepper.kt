/*
 * Runs a list of TriFunction steps in order against a shared current value, acting as a resumable
 * stepper. index -1 marks the run as finished. restart and advanceWith replace the value and then
 * advance. Once finished, every advance just returns the value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ListStepper(
    owner: Any,
    private val items: List<TriFunction>,
    private var value: Any,
    private val context: CoroutineContext,
) : StepperBase(owner) {
    private var index = 0

    override suspend fun restart(value: Any): Any? {
        index = 0
        this.value = value
        return advance()
    }

    override fun currentValue(): Any? = value

    override suspend fun advance(): Any? {
        if (index < 0) return value
        // With two steps, the first advance runs both, sets index to -1 and returns the value;
        // each later call returns at the check above without running any step.
        if (index >= items.size) {
            index = -1
            return value
        }
        return runSteps()
    }

    override suspend fun advanceWith(value: Any): Any? {
        this.value = value
        return advance()
    }

    // Steps may replace the value or move the index themselves; their results are ignored.
    private suspend fun runSteps(): Any? {
        // The index is re-read each iteration because a step may move it or set -1 to stop early.
        while (index != -1 && index < items.size) {
            val step = items[index++]
            // If a step returns the suspension marker, this call suspends until the step resumes
            // the continuation.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { step.apply(this, value, it) }
        }
        index = -1
        return value
    }

    override fun getContext(): CoroutineContext = context
}
