// Stands in for the Compose runtime's LaunchedEffect, collectAsState, mutableStateOf and
// CompositionLocalProvider as the composer stand-in runs them: an effect starts on the composition's
// coroutine scope (the Main dispatcher) when its slot is first remembered, restarts when its key
// changes, and is cancelled when a pass no longer reaches it.
package unnamed

import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object Effects {
    private const val EFFECT = 1101
    private const val COLLECT = 1102

    /** A running coroutine tied to a remembered slot. */
    private class EffectSlot(private val scope: CoroutineScope, private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
        private var job: Job? = null

        override fun onRemembered() {
            job = scope.launch(block = block)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {}
    }

    /** LaunchedEffect(key) { block } where [block] is a suspend function of (CoroutineScope, Continuation). */
    @JvmStatic
    fun launchedEffect(block: Any, composer: Composer, key: Any?) {
        val rc = composer as RenderContext
        rc.startReplaceGroup(EFFECT)
        rc.remember(key) {
            EffectSlot(rc.effectScope) {
                val scope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> Lambdas.call(block, scope, continuation) }
            }
        }
        rc.end(false)
    }

    /** StateFlow.collectAsState(): a state that follows the flow while the slot is remembered. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableValue {
        val rc = composer as RenderContext
        rc.startReplaceGroup(COLLECT)
        val state = rc.remember(flow) { MutableValue(flow.value) }
        rc.remember(flow) {
            EffectSlot(rc.effectScope) { flow.collect { state.setValue(it) } }
        }
        rc.end(false)
        return state
    }

    /** rememberUpdatedState(value): one remembered state, set to the latest value on every pass. */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): MutableValue {
        val state = (composer as RenderContext).remember { MutableValue(value) }
        if (state.getValue() != value) state.setValue(value)
        return state
    }

    /** mutableStateOf(value) */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValue = MutableValue(value)
}
