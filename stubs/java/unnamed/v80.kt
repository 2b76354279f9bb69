// Stands in for a merged helper class; its Compose member j is StateFlow.collectAsState.
package unnamed

import kotlinx.coroutines.flow.StateFlow

object v80 {
    @JvmStatic fun j(flow: StateFlow<*>, composer: Composer): MutableValue = Effects.collectAsState(flow, composer)

    /** MotionScheme.value(token) as UpdateApiParser calls it: the spec for that motion token. */
    @JvmStatic fun P(token: ta1, composer: Composer): oa2 = oa2(token.ordinal, token)
}
