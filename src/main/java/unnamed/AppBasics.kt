package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The controller's coroutine scope (SupervisorJob + Main.immediate). */
open class AppScope(override val coroutineContext: CoroutineContext) : CoroutineScope

/** What the sharing helper is given as its scope: the purchase-backed or the plain one. */
abstract class ShareSource(context: CoroutineContext) : AppScope(context)

/** With purchases: runs in the controller's scope and knows the purchase manager. */
class PurchaseShareSource(
    @JvmField val purchases: PurchaseManager,
    scope: CoroutineScope,
    @JvmField val sharingOn: Function0<Any?>,
) : ShareSource(scope.coroutineContext)

/** Without purchases: only whether sharing is offered. */
class NoShareSource(
    @JvmField val disabled: Boolean,
    @JvmField val allowSharing: Boolean,
) : ShareSource(kotlin.coroutines.EmptyCoroutineContext)

/** The running version: versionName and the version code as text. */
class VersionInfo(@JvmField val name: String, @JvmField val code: String)

/** Told when the usage-sharing consent changed. */
fun interface AnalyticsTracker {
    fun notifyChanged()
}

/** A recommended app: its name, its package and where to get it. */
data class AppLinkInfo(
    @JvmField val name: String,
    @JvmField val packageName: String,
    @JvmField val url: String,
)

/** The consent screen's state (the activity sets it; nothing reads it yet). */
class ConsentState

/** The CreateDocument launcher: asks the user where to save a file of the given name. */
fun interface ShareUsageSink {
    fun launch(fileName: String)
}
