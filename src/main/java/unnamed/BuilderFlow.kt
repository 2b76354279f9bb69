/*
 * Collects values from one of three sources chosen by kind: 0 emits each element of an Iterable, 1
 * runs a suspend block with a SinkScope receiver, and any other value hands a SuspendAdapter to a
 * CallbackRegistrar.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BuilderFlow(
    private val kind: Int,
    private val block: Any,
) : Flow<Any?> {
    override suspend fun collect(sink: FlowCollector<Any?>) {
        when (kind) {
            0 -> for (value in block as Iterable<Any?>) sink.emit(value)
            1 -> {
                val scope = SinkScope(sink, coroutineContext)
                try {
                    (block as suspend SinkScope.() -> Unit)(scope)
                } finally {
                    // Runs in finally so the scope is released even when the block throws or
                    // collection is cancelled.
                    scope.releaseIntercepted()
                }
            }
            else -> {
                val gate = ResultHolder()
                val registrar = block as CallbackRegistrar
                registrar.register(SuspendAdapter(4, gate, sink))
            }
        }
    }
}
