/*
 * Groups six one-argument suspend blocks that drive a PurchaseManager, with the variant choosing
 * the block: refresh status, refresh the session, link verified store purchases, schedule and run
 * a sync, reload purchases, and revoke the session. Each block is a resumable state machine whose
 * label records which suspending call on the manager or its api was last started, so a resumption
 * continues after that call. Several blocks change manager fields and then call publishState so
 * observers see the update. invoke builds a fresh instance for the supplied continuation via
 * create and runs it from label 0.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.LinkState as PurchaseState

class PurchaseLinkSuspendLambda(
    @JvmField val manager: PurchaseManager,
    completion: Continuation<Any?>,
    @JvmField val variant: Int
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {
    /**
     * Resume point of the running block. Its meaning differs per variant, reaching 4 in variant 4.
     */
    @JvmField
    var label = 0

    /**
     * Only the manager and variant are copied, and variants above 4 become 5.
     */
    override fun create(completion: Continuation<Any?>): Continuation<Any?> =
        when (variant) {
            0 -> PurchaseLinkSuspendLambda(manager, completion, 0)
            1 -> PurchaseLinkSuspendLambda(manager, completion, 1)
            2 -> PurchaseLinkSuspendLambda(manager, completion, 2)
            3 -> PurchaseLinkSuspendLambda(manager, completion, 3)
            4 -> PurchaseLinkSuspendLambda(manager, completion, 4)
            else -> PurchaseLinkSuspendLambda(manager, completion, 5)
        }

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<Any?>) as PurchaseLinkSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val offline = ConnectionState.OFFLINE
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // label is set before refreshStatus so that a resumption only rethrows a
                    // failure and returns Unit.
                    label = 1
                    if (manager.refreshStatus(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                // a non-null session means this is the first run and the refresh still has to start
                val session = if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // With no session, the block ends with false before contacting the api.
                    manager.session ?: return false
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    null
                }
                try {
                    if (session != null) {
                        val api = manager.api
                        label = 1
                        // On resume with label 1, session is null and the else branch below
                        // rethrows any failure, so that failure reaches the same catch clauses as
                        // one thrown directly here.
                        if (api.refreshSession(session, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the clauses below do not turn it into an
                    // offline or signed-out state.
                    throw e
                } catch (e: ApiException) {
                    // An unauthorized response signs the user out. Any other api error marks the
                    // connection offline and publishes that.
                    if (e.isUnauthorized()) {
                        manager.applyConnectionState(ConnectionState.SIGNED_OUT)
                    } else {
                        manager.connectionState = offline
                        manager.publishState()
                    }
                    return false
                } catch (e: Exception) {
                    manager.connectionState = offline
                    manager.publishState()
                    return false
                }
                // On success, the connection state is reset through applyConnectionState(null) and
                // the block returns true.
                manager.applyConnectionState(null)
                return true
            }
            2 -> {
                val nothingToLink = PurchaseState.NOTHING_TO_LINK
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    return nothingToLink
                }
                if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val outcome: LinkOutcome
                try {
                    val linkResult: Any?
                    if (label == 1) {
                        // A failed or non-list result is swallowed here, including a failed cast,
                        // so the previously stored purchases stay in place.
                        val fetched = runCatching {
                            ResultChecks.throwOnFailure(result)
                            result as List<*>
                        }.getOrNull()
                        if (fetched != null) {
                            manager.purchases = fetched as List<StorePurchase>
                        }
                        // keep verified purchases whose first known product is the pro product
                        val candidates = ArrayList<StorePurchase>()
                        for (purchase in manager.purchases) {
                            // The order of PRODUCT_IDS decides which id counts. For example, a
                            // purchase listing ids B and A, where A comes earlier in PRODUCT_IDS,
                            // gets A and is compared as A.
                            val productId = ProductCatalog.PRODUCT_IDS.firstOrNull { purchase.products.contains(it) }
                            if (productId == "com.rectoly.submit.pro" &&
                                PurchaseVerifier.isVerified(purchase, manager.signingKey)
                            ) {
                                candidates.add(purchase)
                            }
                        }
                        // Only PURCHASED candidates count. If there are none, the payment state is
                        // cleared and published, and the block ends with NOTHING_TO_LINK without
                        // linking.
                        if (!candidates.any { it.status == PurchaseStatus.PURCHASED }) {
                            manager.paymentState = null
                            manager.publishState()
                            manager.paymentState = null
                            return nothingToLink
                        }
                        // Both flags are passed as true here, whereas variant 4 passes false for
                        // both.
                        label = 2
                        linkResult = manager.linkPurchases(candidates, true, true, this)
                        if (linkResult === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        linkResult = result
                    }
                    outcome = linkResult as LinkOutcome
                } catch (e: Throwable) {
                    // paymentState is cleared on any thrown failure before the failure is
                    // rethrown.
                    manager.paymentState = null
                    throw e
                }
                manager.paymentState = null
                // The checks run in order, so an existing link wins over any error. For example,
                // outcome TRANSIENT with a current link still yields LINKED and leaves
                // connectionState unchanged.
                val state: PurchaseState = if (manager.currentLink() != null) {
                    PurchaseState.LINKED
                } else if (manager.lastError?.code == "receipt_shared_limit") {
                    PurchaseState.TAKEN
                } else if (outcome == LinkOutcome.NO_SESSION) {
                    PurchaseState.NEEDS_SIGN_IN
                } else if (outcome == LinkOutcome.TRANSIENT) {
                    manager.connectionState = offline
                    PurchaseState.OFFLINE
                } else {
                    PurchaseState.FAILED
                }
                // The tracked value is the state name lower-cased with Locale.ROOT, so
                // NEEDS_SIGN_IN becomes needs_sign_in regardless of the device locale.
                manager.analytics.track(
                    "Purchase.linked",
                    mapOf("result" to state.name.lowercase(Locale.ROOT))
                )
                manager.publishState()
                return state
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The next refresh time is taken from the clock plus the configured
                        // interval before the sync starts. The interval must be a Number, or the
                        // cast throws.
                        manager.nextRefreshAt = manager.clock.after((manager.refreshInterval.get() as Number).toLong())
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        manager.publishState()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // label 2 marks syncNow as started, so its resumption publishes state and ends.
                label = 2
                if (manager.syncNow(this) === suspended) {
                    return suspended
                }
                manager.publishState()
                return unit
            }
            4 -> {
                if (label == 3) {
                    // label 3 means reloadPurchases has already run, so the block skips straight
                    // to the payment check.
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label) {
                        0 -> ResultChecks.throwOnFailure(result)
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            // label 1 relinks the stored purchases with both flags false before
                            // reloading. A first run at label 0 skips the relink and goes straight
                            // to reloadPurchases.
                            val purchases = manager.purchases
                            label = 2
                            if (manager.linkPurchases(purchases, false, false, this) === suspended) {
                                return suspended
                            }
                        }
                        2 -> ResultChecks.throwOnFailure(result)
                        4 -> {
                            ResultChecks.throwOnFailure(result)
                            manager.publishState()
                            return unit
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    label = 3
                    if (manager.reloadPurchases(this) === suspended) {
                        return suspended
                    }
                }
                // refreshStatus runs only while a payment is still awaited. label 4 makes its
                // resumption publish and return.
                if (manager.paymentState == PaymentState.AWAITING_PAYMENT) {
                    label = 4
                    if (manager.refreshStatus(this) === suspended) {
                        return suspended
                    }
                }
                manager.publishState()
                return unit
            }
            else -> {
                // a non-null session means this is the first run and the revoke still has to start
                val session = if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Without a session there is nothing to revoke, so the block ends with Unit
                    // and leaves the connection state untouched.
                    manager.session ?: return unit
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    null
                }
                try {
                    if (session != null) {
                        val api = manager.api
                        label = 1
                        if (api.revokeSession(session, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } catch (ignored: Throwable) {
                    // a failed revoke still resets the local connection state below
                }
                // This is reached after success or after any swallowed failure, so once a session
                // existed the connection state is reset either way.
                manager.applyConnectionState(null)
                return unit
            }
        }
    }
}
