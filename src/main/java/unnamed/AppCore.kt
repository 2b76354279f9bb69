package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The controller's small callbacks. Kind 0: the telemetry client id, an anonymous random id kept in
 * the settings. Kind 1: whether signals may be sent (the controller is ready). Kind 2: whether usage
 * sharing is on (stored consent; missing counts as on).
 */
class SubmitCallback(@JvmField val controller: SubmitController, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> synchronized(controller.prefs) {
            controller.prefs.preferences.getString(CLIENT_ID, null)
                ?: UUID.randomUUID().toString().also { controller.prefs.put(CLIENT_ID, it) }
        }
        1 -> controller.ready
        else -> controller.prefs.preferences.getString("submit.shareUsage", null) != "false"
    }

    companion object {
        const val CLIENT_ID = "submit.clientId"
    }
}

/** Kind 3: the purchase manager's events go out as telemetry signals under their own names. */
class ConfigCallback(@JvmField val kind: Int, @JvmField val controller: SubmitController) : Analytics {
    override fun track(event: String, properties: Map<String, String>) {
        controller.telemetry.send(event, properties)
    }
}

/** Kind 24: opens a checkout link in the browser from the application context; false when nothing can. */
class AppContextProvider(@JvmField val kind: Int, @JvmField val context: Context) : (String) -> Boolean {
    override fun invoke(url: String): Boolean =
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (_: ActivityNotFoundException) {
            false
        } catch (_: SecurityException) {
            false
        }
}

/** The bound reference `controller::applySharing`, told when the consent changed. */
class ActionRecorder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : BoundFunctionRef(arity, flags, owner, receiver, name, signature), AnalyticsTracker, Function0<Any?> {
    override fun notifyChanged() {
        invoke()
    }

    override fun invoke(): Any? {
        (receiver as SubmitController).applySharing()
        return Unit
    }
}

/** The account and purchase API as the controller builds it: AccountApiClient at the configured address. */
class SubmitApiClient(userAgent: String, appAgent: String, baseUrl: String) :
    PurchaseApi by AccountApiClient(userAgent, appAgent, baseUrl) {
    constructor(userAgent: String, appAgent: String) : this(userAgent, appAgent, SubmitConfig.current.accountBaseUrl)
}

/** Runs a suspend block for a caller that passes its own continuation. */
internal fun runWith(completion: Any?, block: suspend () -> Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/**
 * The purchase manager's start, launched once: products and store purchases, then the licence and
 * the session of a signed-in account.
 */
class StartCoroutine(@JvmField val manager: PurchaseManager, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = runWith(completion) {
        manager.loadProducts()
        manager.refreshPurchases()
        manager.checkLicence()
        manager.refreshSession()
    }
}

/** The controller's start: the update check, and the interface strings for the device's language. */
class InitCoroutine(@JvmField val controller: SubmitController, completion: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = runWith(completion) {
        (scope as CoroutineScope).launch { controller.updater.check() }
        controller.tracker.loadStrings()
    }
}

/**
 * AppLauncherHelper.ShareUsageContent's body. That function is compiled without a composer (no Compose
 * compiler here), so there is nothing to emit into; the settings screen shows the consent row itself.
 */
@Suppress("UNUSED_PARAMETER")
fun dw0.a(onClick: Function0<Any?>) {
}
