package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// What the paywall (PaywallScreen) and the settings' Pro section (SettingsProPanel kind 3) read of
// purchases, made from PurchaseManager's PurchaseUiState, and the purchase actions their buttons run.

/** A purchase operation the paywall is busy with. */
sealed interface PurchaseOperation

object PurchaseInProgress : PurchaseOperation

object RestoreInProgress : PurchaseOperation

/** A message under the restore button (the answer to a redeemed code). */
data class StatusMessage(@JvmField val key: String)

/** The paywall's state; [prices] is keyed by product id. */
data class PaywallState(
    @JvmField val isPro: Boolean,
    @JvmField val isOwned: Boolean,
    /** True when the store's products could not be loaded: the paywall offers a retry instead. */
    @JvmField val productsVisible: Boolean,
    @JvmField val operation: PurchaseOperation?,
    @JvmField val familyUpgrade: Boolean,
    @JvmField val prices: Map<String, String>,
    @JvmField val noticeKey: String?,
    @JvmField val purchasePending: Boolean,
    @JvmField val codeRedeemAvailable: Boolean,
    @JvmField val message: StatusMessage?,
) {
    companion object {
        @JvmStatic
        fun of(ui: PurchaseUiState, messageKey: String?): PaywallState = PaywallState(
            isPro = ui.owned,
            isOwned = ui.owned,
            productsVisible = ui.error == PurchaseError.PRODUCTS_UNAVAILABLE,
            operation = when (ui.purchaseState) {
                PurchaseState.RESTORING -> RestoreInProgress
                null -> null
                else -> PurchaseInProgress
            },
            familyUpgrade = ui.canUpgrade,
            prices = ui.prices.entries.associate { PurchaseKeys.productId(it.key) to it.value },
            noticeKey = ui.error?.takeIf { it != PurchaseError.PRODUCTS_UNAVAILABLE }?.let { PurchaseKeys.errorKey(it) },
            purchasePending = ui.pending,
            codeRedeemAvailable = !ui.owned && ui.mode == PurchaseSource.WEB,
            message = messageKey?.let { StatusMessage(it) },
        )
    }
}

enum class RestoreState { idle, inProgress }

/** Where Pro is bought: Google Play, or the web checkout. */
enum class StoreType { PLAY, DIRECT }

/** A purchase problem the Pro section shows. */
data class Issue(@JvmField val messageKey: String)

/** The settings' Pro section state. */
data class ProState(
    @JvmField val owned: Boolean,
    @JvmField val restore: RestoreState,
    @JvmField val issue: Issue?,
    @JvmField val store: StoreType?,
    /** A store purchase that no account holds yet. */
    @JvmField val playLinkShown: Boolean,
    @JvmField val accountLinked: Boolean,
    @JvmField val accountEmail: String?,
    @JvmField val storeLinkKey: String?,
) {
    companion object {
        @JvmStatic
        fun of(ui: PurchaseUiState): ProState {
            val linkKey = ui.error?.takeIf { it in PurchaseKeys.linkErrors }?.let { PurchaseKeys.errorKey(it) }
            return ProState(
                owned = ui.owned,
                restore = if (ui.purchaseState == PurchaseState.RESTORING) RestoreState.inProgress else RestoreState.idle,
                issue = if (linkKey == null) ui.error?.let { Issue(PurchaseKeys.errorKey(it)) } else null,
                store = when (ui.mode) {
                    PurchaseSource.PLAY -> StoreType.PLAY
                    PurchaseSource.WEB -> StoreType.DIRECT
                    PurchaseSource.DETECTING -> null
                },
                playLinkShown = ui.unlinkedUpgrade || ui.playOnlyPro,
                accountLinked = ui.source == EntitlementSource.ACCOUNT,
                accountEmail = ui.account?.email,
                storeLinkKey = linkKey,
            )
        }
    }
}

object PurchaseKeys {
    /** The store's product id of a product. */
    @JvmStatic
    fun productId(kind: ProductKind): String = when (kind) {
        ProductKind.PRO -> "com.rectoly.submit.pro"
        ProductKind.PRO_FAMILY -> "com.rectoly.submit.upgrade"
    }

    @JvmStatic
    fun productKind(id: String): ProductKind = if (id == productId(ProductKind.PRO_FAMILY)) ProductKind.PRO_FAMILY else ProductKind.PRO

    /** The errors about linking a store purchase to the account, shown under the link row. */
    @JvmField
    val linkErrors = setOf(PurchaseError.LINK_TAKEN, PurchaseError.CLAIM_REFUSED, PurchaseError.PLAY_FAMILY_REFUSED)

    /** The string key of an error's message: the code answers' own keys, else "purchaseError" + its name. */
    @JvmStatic
    fun errorKey(error: PurchaseError): String = when (error) {
        PurchaseError.CODE_EXPIRED -> "storeCodeExpired"
        PurchaseError.CODE_USED -> "storeCodeUsed"
        PurchaseError.CODE_SAME_EDITION -> "storeCodeSameEdition"
        PurchaseError.PRODUCTS_UNAVAILABLE -> "storeProducts"
        else -> "purchaseError" + error.name.lowercase().split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
    }
}

/**
 * The purchase actions behind the paywall's, the Pro section's and the sign-in form's buttons, most run
 * on the manager's scope. The store-waiting block (ComposeScreenLambda mode 2) and the sign-in form
 * hold them as [StoreActions].
 */
open class StoreActions(@JvmField val manager: PurchaseManager) {
    private fun run(block: suspend PurchaseManager.() -> Unit) {
        manager.scope.launch(manager.dispatcher) { manager.block() }
    }

    /** Buys a product by its store id (the web checkout, or the store); [onSignIn] runs when it needs a signed-in account first. */
    fun buy(productId: String, onSignIn: () -> Unit) = run {
        if (buyProduct(PurchaseKeys.productKind(productId)) == MutationResult.NEEDS_SIGN_IN) onSignIn()
    }

    /** Loads the store's products again. */
    fun retry() = run {
        loadProducts()
        publishState()
    }

    /** Reloads the store purchases and asks the account for its licence. */
    fun restore() = run {
        if (purchaseState != null) return@run
        purchaseState = PurchaseState.RESTORING
        purchaseError = null
        publishState()
        try {
            refreshPurchases()
            checkLicence()
            if (session != null) refreshSession()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            purchaseError = PurchaseError.OFFLINE
        } finally {
            if (purchaseState == PurchaseState.RESTORING) purchaseState = null
            publishState()
        }
    }

    /** Links the store purchases to the signed-in account. */
    fun link() = run {
        if (session == null) {
            purchaseError = PurchaseError.NEEDS_SIGN_IN
        } else {
            verifyPurchases(effectivePurchases(), true, true)
        }
        publishState()
    }

    /** Signs out: the server forgets the session, then the app does. */
    fun signOut() = run {
        val current = session ?: return@run
        try {
            api.revokeSession(current)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Signed out on this phone all the same.
        }
        signOut(null)
    }

    /** Deletes the account, then signs out. */
    fun deleteAccount() = run {
        val current = session ?: return@run
        try {
            api.deleteAccount(current)
            signOut(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Failure) {
            if (e.isUnauthorized()) signOut(PurchaseError.SIGNED_OUT) else purchaseError = PurchaseError.OFFLINE
            publishState()
        } catch (_: Exception) {
            purchaseError = PurchaseError.OFFLINE
            publishState()
        }
    }

    /** Checks now whether the awaited web payment went through. */
    suspend fun checkPayment() {
        manager.completePurchase()
    }

    /** Stops waiting for the web payment. */
    fun stopWaiting() = manager.cancelCheckout()

    /** Sends a sign-in code to [email]; null when sent, else the SignInError. */
    suspend fun sendCode(email: String, language: String): Any? = ApiRequestCoroutine(0, email, manager, language).invoke()

    /** Signs in with the [code] sent to [email]; null when signed in, else the SignInError. */
    suspend fun confirmCode(code: String, email: String): Any? = ApiRequestCoroutine(1, code, manager, email).invoke()

    companion object {
        /** The string key of a sign-in error: SignInError.CODE_INVALID is "signInErrorCodeInvalid". */
        @JvmStatic
        fun errorKey(error: Any): String = "signInError" +
            (error as SignInError).name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) }
    }
}

/** The purchase actions under the name the paywall and the Pro section hold them by. */
class PurchaseActions(manager: PurchaseManager) : StoreActions(manager)
