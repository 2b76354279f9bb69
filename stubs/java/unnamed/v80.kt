// Stands in for a merged helper class; its Compose member j is StateFlow.collectAsState.
package unnamed

import kotlinx.coroutines.flow.StateFlow

object v80 {
    @JvmStatic fun j(flow: StateFlow<*>, composer: Composer): ad1 = Effects.collectAsState(flow, composer)
}
