package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// buyProduct and PurchaseLinkSuspendLambda name PurchaseManager's types and members otherwise.

typealias ProductTier = ProductKind
typealias PurchaseStage = PurchaseState
typealias PaymentState = PurchaseState
typealias BillingMode = PurchaseSource
typealias PurchaseResult = MutationResult
typealias LinkOutcome = ClaimResult
typealias StorePurchase = PlayPurchase
typealias ProductCatalog = StoreProducts
typealias PurchaseVerifier = PurchaseOwnership

/** The result of linking store purchases to the account, as the "Purchase.linked" event names it. */
enum class LinkState { NOTHING_TO_LINK, LINKED, TAKEN, NEEDS_SIGN_IN, OFFLINE, FAILED }

/** The connection problems that purchaseError shows. */
enum class ConnectionState { OFFLINE, SIGNED_OUT }

fun PurchaseManager.getMode(): BillingMode = purchaseSourceMode()

var PurchaseManager.paymentState: PaymentState?
    get() = purchaseState
    set(value) {
        purchaseState = value
    }

val PurchaseManager.signingKey: String? get() = packageName

/** The account licence that links the store purchases, if one verifies. */
fun PurchaseManager.currentLink(): VerifiedLicence? = verifiedLicence()

/** Setting it shows the problem as purchaseError; null clears a shown connection problem. */
var PurchaseManager.connectionState: ConnectionState?
    get() = when (purchaseError) {
        PurchaseError.OFFLINE -> ConnectionState.OFFLINE
        PurchaseError.SIGNED_OUT -> ConnectionState.SIGNED_OUT
        else -> null
    }
    set(value) {
        when (value) {
            ConnectionState.OFFLINE -> purchaseError = PurchaseError.OFFLINE
            ConnectionState.SIGNED_OUT -> purchaseError = PurchaseError.SIGNED_OUT
            null -> if (connectionState != null) purchaseError = null
        }
    }

/** Signed out signs out; otherwise the state is set and published. */
fun PurchaseManager.applyConnectionState(state: ConnectionState?) {
    if (state == ConnectionState.SIGNED_OUT) {
        signOut(PurchaseError.SIGNED_OUT)
    } else {
        connectionState = state
        publishState()
    }
}

/** A time delayMs after the clock's now. */
fun (() -> Long).after(delayMs: Long): Long = this() + delayMs

// The lambda calls these with its own continuation, as compiled code does: each returns the result,
// or COROUTINE_SUSPENDED and resumes the lambda later.

private fun start(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion)

fun PurchaseManager.refreshStatus(completion: Continuation<Any?>): Any? = start(completion) { checkLicence() }

/** The periodic sync: the licence, then the family check. */
fun PurchaseManager.syncNow(completion: Continuation<Any?>): Any? =
    start(completion) {
        checkLicence()
        refreshSession()
    }

fun PurchaseManager.reloadPurchases(completion: Continuation<Any?>): Any? = start(completion) { refreshPurchases() }

fun PurchaseManager.linkPurchases(
    purchases: List<StorePurchase>,
    force: Boolean,
    linking: Boolean,
    completion: Continuation<Any?>,
): Any? = start(completion) { verifyPurchases(purchases, force, linking) }

fun PurchaseApi.refreshSession(session: LicenseSession, completion: Continuation<Any?>): Any? =
    start(completion) { refreshSession(session) }

fun PurchaseApi.revokeSession(session: LicenseSession, completion: Continuation<Any?>): Any? =
    start(completion) { revokeSession(session) }
