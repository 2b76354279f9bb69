// Stands in for kotlinx.coroutines.flow internals: SinkScope is the collector a flow { } block runs on
// (SafeCollector), ResultHolder the started flag of SharingStarted.Lazily's command flow.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SinkScope(private val sink: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = sink.emit(value)

    /** The real collector releases the continuation it intercepted; this one keeps none. */
    fun releaseIntercepted() {}
}

class ResultHolder {
    @JvmField
    var started: Boolean = false
}
