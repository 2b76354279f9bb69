/*
 * Tracks a user's Pro entitlement from a signed-in licence session, store purchases and an
 * optional family code, and mirrors it into a StateFlow of PurchaseUiState. The session, the
 * licence and the accepted and refused token sets are read from the preference store in init and
 * written back whenever they change. checkLicence and applyLicence keep the licence in step with
 * the account. checkout opens a payment link, and startAwaitingPayment then polls completePurchase
 * until the licence verifies. verifyPurchases claims store purchases under a mutex. Mutations end
 * in publishState, which rebuilds everything from computeState and getSource, so fields must be
 * updated before it is called.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.security.MessageDigest

/**
 * canCheckout receives the checkout URL, and a false result becomes a CHECKOUT error. packageName
 * is handed to PurchaseOwnership.matches whenever purchases are filtered.
 */
class PurchaseManager(
    playFlag: Boolean,
    val api: PurchaseApi,
    billing: StoreBilling,
    val store: PreferenceStore,
    val scope: CoroutineScope,
    val canCheckout: (String) -> Boolean,
    val packageName: String?,
    val analytics: Analytics,
) {
    val licenceVerifier: LicenceVerifier = LicenceVerifier
    /**
     * Checkout polling and resumed checkouts are launched on this dispatcher, and runOnDispatcher
     * switches to it.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    /**
     * Used for the checkout deadline and for every family-code validity check.
     */
    val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * With 5,000 ms per poll and a 1,200,000 ms timeout, a checkout makes at most about 240 polls,
     * roughly 20 minutes, before cancelCheckout runs.
     */
    val pollIntervalMs: Long = 5_000L
    val checkoutTimeoutMs: Long = 1_200_000L
    /**
     * Supplies the family code at start-up. Clearing is done by setting the familyCode key to null
     * on familyCodeStore.store and nulling familyCodeValue together.
     */
    val familyCodeStore: FamilyCodeStore = FamilyCodeStore(store)
    /**
     * Serialises verifyPurchases so two claim passes cannot interleave; no other member takes it.
     */
    val mutex = Mutex()
    var products: Map<String, StoreProduct> = emptyMap()
    /**
     * Raw store purchases. mergePurchases replaces entries by token, and effectivePurchases
     * overlays the accepted tokens on them.
     */
    var purchases: List<PlayPurchase> = emptyList()
    /**
     * Token keys, made with toTokenKey, of purchases the server claimed successfully. The set is
     * persisted and capped at 32 entries by saveSet.
     */
    var acceptedIds: Set<String> = emptySet()
    /**
     * Token keys whose family claim was refused, so markFamilyRefused raises its error only once
     * per token.
     */
    var refusedFamilyIds: Set<String> = emptySet()
    /**
     * The sixteen values are positional placeholders; init overwrites them with a computed state
     * at the end of construction.
     */
    val stateFlow = MutableStateFlow(
        PurchaseUiState(
            purchaseSourceMode(), false, null, emptyMap(), false, false, null, null,
            false, false, false, false, null, null, false, null,
        )
    )
    val state: StateFlow<PurchaseUiState> = stateFlow.asStateFlow()
    var session: LicenseSession? = null
    var licence: String? = null
    var familyCodeValue: FamilyCode? = null
    /**
     * Pairs the userId the status was fetched for with the status itself. Readers ignore it unless
     * the first part equals the current session's userId, which is null when signed out.
     */
    var familyCodeState: Pair<String?, FamilyStatus>? = null
    /**
     * Set when a family checkout is reported as not yet available; cleared once checkFamily
     * reports the user as entitled.
     */
    var familyPending: Boolean = false
    var purchaseState: PurchaseState? = null
    var purchaseError: PurchaseError? = null
    /**
     * Product chosen before sign-in. setSession consumes it and signOut drops it.
     */
    var pendingProduct: ProductKind? = null
    var checkoutJob: Job? = null
    var lastError: Failure? = null
    var nextRefreshAt: Long = 0L
    /**
     * 86,400,000 ms is 24 hours.
     */
    val refreshInterval = java.util.concurrent.atomic.AtomicLong(86_400_000L)
    /** Set when the controller launched the start; it is launched once. */
    @JvmField var ready = false

    /**
     * Session and licence must be loaded before publishState, because computeState verifies the
     * licence against the session's userId.
     */
    init {
        // A stored session that cannot be read back is treated as signed out.
        session = runCatching {
            // A missing key ends the block with null rather than an exception.
            val raw = store.prefs.getString("submit.purchase.session", null)
                ?: return@runCatching null
            // A value that is not a JSON object also yields null, and runCatching swallows parse
            // exceptions.
            val obj = json.parseToJsonElement(raw) as? JsonObject
                ?: return@runCatching null
            // token and userId are required, while a missing email becomes an empty string.
            val token = obj.optString("token") ?: return@runCatching null
            val userId = obj.optString("userId") ?: return@runCatching null
            LicenseSession(token, userId, obj.optString("email") ?: "")
        }.getOrNull()
        licence = store.prefs.getString("submit.purchase.licence", null)
        acceptedIds = loadSet("submit.purchase.play.accepted")
        refusedFamilyIds = loadSet("submit.purchase.play.familyRefused")
        familyCodeValue = familyCodeStore.load(clock())
        publishState()
    }

    /**
     * Returns null when signed out or when no licence is stored. Otherwise the verifier decides
     * whether the licence string is valid for this session's userId, so a licence from another
     * account does not count.
     */
    fun verifiedLicence(): VerifiedLicence? {
        val current = session ?: return null
        val value = licence ?: return null
        return licenceVerifier.verify(value, current.userId)
    }

    /**
     * Accepts a server licence response only if it names the same user as both the session it was
     * fetched with and the current session. This drops answers that arrive after a sign-out or an
     * account switch.
     */
    fun applyLicence(
        bc: PurchaseLicence,
        ev: LicenseSession,
    ) {
        if (bc.userId != ev.userId
            || session?.userId != ev.userId
        ) {
            return
        }
        val value = bc.licence
        // An active response replaces the licence only when its value verifies. An active response
        // whose licence is null or fails verification leaves the current licence untouched.
        if (bc.active && value != null && licenceVerifier.verify(value, ev.userId) != null) {
            // Skips the store write when the value is unchanged.
            if (licence != value) {
                licence = value
                store.set("submit.purchase.licence", value)
            }
        } else if (!bc.active) {
            licence = null
            store.set("submit.purchase.licence", null)
        }
        // Publishes even when nothing changed.
        publishState()
    }

    /**
     * Refreshes the family status for the current session and family code, skipping the call when
     * the user already owns Pro. It needs either a session or a code; with neither, the cached
     * status is dropped. It does not publish, so callers such as setSession call publishState
     * afterwards.
     */
    suspend fun refreshSession() {
        if (computeState().owned) {
            return
        }
        val w = session
        val k = familyCodeValue?.code
        if (w == null && k == null) {
            familyCodeState = null
            return
        }
        try {
            val i = api.checkFamily(w, k)
            // The session may change while the call is suspended, so a result for another user is
            // discarded without being stored.
            if (session?.userId != w?.userId) {
                return
            }

            familyCodeState = Pair(w?.userId, i)
            if (i.entitled) {
                familyPending = false
            }
            // A family code rejected with one of familyErrorCodes is cleared so it is not sent
            // again; other refusal reasons keep it.
            if (!i.entitled && k != null && i.reason in familyErrorCodes) {
                familyCodeStore.store.set("submit.purchase.familyCode", null)
                familyCodeValue = null
            }
            // Only already_owned leads to a licence check, which picks up the entitlement the
            // server reports.
            if (i.reason != "already_owned") {
                return
            }
            checkLicence()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Failure) {
            // An unauthorized answer signs out, while any other failure just forgets the cached
            // status.
            if (exception.isUnauthorized()) {
                signOut(PurchaseError.SIGNED_OUT)
            } else {
                familyCodeState = null
            }
        } catch (_: Exception) {
            familyCodeState = null
        }
    }

    /**
     * Cancels any earlier polling job first, so at most one checkout poll runs at a time.
     */
    fun startAwaitingPayment() {
        checkoutJob?.cancel()
        purchaseState = PurchaseState.AWAITING_PAYMENT
        publishState()
        // Polls the licence until the payment shows up or the checkout times out.
        checkoutJob = scope.launch(dispatcher) {
            // The deadline is fixed at launch: with a clock of 1,000 it is 1,201,000. Each loop
            // sleeps 5,000 ms before asking completePurchase.
            val deadline = clock() + checkoutTimeoutMs
            while (clock() < deadline) {
                delay(pollIntervalMs)
                if (completePurchase()) {
                    return@launch
                }
            }
            // Reached only on timeout, because completePurchase cancels the checkout itself on
            // success.
            cancelCheckout()
        }
    }

    // Always reports a failure.
    suspend fun purchase(
        jg: ProductKind,
        ev: LicenseSession?,
    ): MutationResult = MutationResult.FAILED

    /**
     * PRO asks api.checkout for a link, and PRO_FAMILY asks api.upgrade with a still-valid family
     * code or null. purchaseState stays BUYING while the request runs, and the finally block
     * clears it unless startAwaitingPayment has already moved it on. This method does not publish
     * the final error, so callers publish afterwards.
     */
    suspend fun checkout(
        g1: ProductKind,
        h: LicenseSession,
    ): MutationResult {
        val family = g1 == ProductKind.PRO_FAMILY
        purchaseState = PurchaseState.BUYING
        publishState()
        try {
            val link = if (!family) {
                api.checkout(h)
            } else {
                val familyCode = familyCodeValue?.takeIf { it.isValid(clock()) }?.code
                api.upgrade(h, familyCode)
            }
            // Tracked as soon as a link is obtained, even if canCheckout then refuses to open it.
            analytics.track(
                "Purchase.checkoutOpened",
                mapOf("product" to if (g1 == ProductKind.PRO) "pro" else "pro_family"),
            )
            if (!canCheckout(link.url)) {
                purchaseError = PurchaseError.CHECKOUT
                return MutationResult.FAILED
            }
            startAwaitingPayment()
            return MutationResult.AWAITING_PAYMENT
        } catch (exception: CancellationException) {
            throw exception
        } catch (m2: Failure) {
            // The first matching branch wins. For example, a 401 carrying code session_required
            // yields NEEDS_SIGN_IN rather than a sign-out.
            when {
                // The account already owns the product: the licence is re-checked, and an error is
                // reported only if computeState still shows no ownership.
                m2.code == "already_owned" -> {
                    checkLicence()
                    purchaseError = if (computeState().owned) null else PurchaseError.ALREADY_OWNED
                    return MutationResult.ALREADY_OWNED
                }

                m2.code == "upgrade_not_eligible" -> {
                    // The refusal reason is classified, and its ordinal 0 to 3 picks the error.
                    // The family code is then recorded as refused for this user and cleared.
                    purchaseError = when (FamilyCodeReasons.classify(m2.reason).ordinal) {
                        0 -> PurchaseError.FAMILY_REFUSED
                        1 -> PurchaseError.CODE_EXPIRED
                        2 -> PurchaseError.CODE_USED
                        3 -> PurchaseError.CODE_SAME_EDITION
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val b = h.userId
                    val i = m2.reason ?: m2.code
                    familyCodeState = Pair(b, FamilyStatus(i))
                    familyCodeStore.store.set("submit.purchase.familyCode", null)
                    familyCodeValue = null
                }

                // For a family checkout, a 400 or 404 is treated like checkout_unavailable.
                // familyPending then makes the ordinal-0 branch of purchaseProductsAvailable
                // report false.
                m2.code == "checkout_unavailable" || (family && (m2.status == 400 || m2.status == 404)) -> {
                    if (family) {
                        familyPending = true
                        purchaseError = PurchaseError.WEB_FAMILY_NOT_YET
                    } else {
                        purchaseError = PurchaseError.WEB_NOT_YET
                    }
                }

                m2.code == "session_required" -> purchaseError = PurchaseError.NEEDS_SIGN_IN
                m2.isUnauthorized() -> signOut(PurchaseError.SIGNED_OUT)
                // Server errors of 500 and above count as offline; any remaining failure is a
                // generic CHECKOUT error.
                m2.status >= 500 -> purchaseError = PurchaseError.OFFLINE
                else -> purchaseError = PurchaseError.CHECKOUT
            }
            return MutationResult.FAILED
        } catch (_: Exception) {
            purchaseError = PurchaseError.OFFLINE
            return MutationResult.FAILED
        } finally {
            if (purchaseState == PurchaseState.BUYING) purchaseState = null
        }
    }

    /**
     * Chooses by the source's ordinal. Ordinal 0 depends only on familyPending, ordinal 1 on
     * whether products holds the upgrade product id, and any other ordinal is false.
     */
    fun purchaseProductsAvailable(qs: PurchaseSource): Boolean =
        when (qs.ordinal) {
            0 ->
                !familyPending

            1 ->
                products["com.rectoly.submit.upgrade"] != null

            2 ->
                false

            else -> false
        }

    /**
     * Claims each eligible store purchase with the server while holding the mutex. It returns the
     * outcome of the last purchase that was skipped for lack of a session or whose claim failed.
     * It returns null when every claim succeeded or nothing was eligible.
     */
    suspend fun verifyPurchases(
        list: List<PlayPurchase>,
        force: Boolean,
        linking: Boolean,
    ): ClaimResult? = mutex.withLock {
        // The userId is passed on as lowercase hex SHA-256: 32 digest bytes give 64 characters,
        // and negative bytes still format as two digits.
        val hash: String? = session?.userId?.let { userId ->
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val bytes = userId.toByteArray(Charsets.UTF_8)
            messageDigest.digest(bytes).joinToString("") { byte ->
                "%02x".format(byte)
            }
        }

        var result: ClaimResult? = null

        // Eligibility is decided by claimablePurchases, which also receives isAccepted as its
        // acceptance test.
        for (purchase in claimablePurchases(list, hash, force, linking, this::isAccepted)) {
            // The first id in StoreProducts.ids order found on the purchase decides what is
            // claimed. Purchases with none of those ids are skipped.
            val productId = StoreProducts.ids.firstOrNull { it in purchase.productIds }
                ?: continue
            // The session is re-read for each purchase, because an unauthorized failure inside the
            // loop signs out, and later purchases then report NO_SESSION.
            val target = session
            if (target == null) {
                result = ClaimResult.NO_SESSION
                continue
            }

            try {
                // Only the upgrade product carries a family code, and only while that code is
                // valid.
                val familyCode = if (productId == "com.rectoly.submit.upgrade") {
                    familyCodeValue?.takeIf { it.isValid(clock()) }?.code
                } else {
                    null
                }
                val licence = api.claim(target, productId, purchase.purchaseToken, familyCode)

                // applyLicence re-checks that the returned licence belongs to both target and the
                // current session.
                applyLicence(licence, target)

                acceptedIds = saveSet(
                    key = "submit.purchase.play.accepted",
                    value = acceptedIds + purchase.purchaseToken.toTokenKey(),
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // The default is TRANSIENT. upgrade_not_eligible is a family refusal, unauthorized
                // means no session, and receipt_not_owned stays transient. Any other failure below
                // 500, except 429 and store_unavailable, is a hard refusal. For example, a 409
                // becomes REFUSED, while a 429 stays TRANSIENT.
                var outcome = ClaimResult.TRANSIENT
                if (exception is Failure) {
                    val code = exception.code
                    if (code == "upgrade_not_eligible") {
                        outcome = ClaimResult.FAMILY_REFUSED
                    } else if (exception.isUnauthorized()) {
                        outcome = ClaimResult.NO_SESSION
                    } else if (code != "receipt_not_owned") {
                        val status = exception.status
                        if (status < 500 && status != 429 && code != "store_unavailable") {
                            outcome = ClaimResult.REFUSED
                        }
                    }
                }
                if (exception is Failure) {
                    lastError = exception
                }
                when {
                    outcome == ClaimResult.FAMILY_REFUSED ->
                        markFamilyRefused(purchase, exception as Failure, target)

                    outcome == ClaimResult.NO_SESSION && exception is Failure && exception.isUnauthorized() ->
                        signOut(PurchaseError.SIGNED_OUT)

                    // receipt_shared_limit becomes LINK_TAKEN only while linking. A family refusal
                    // or an unauthorized outcome takes precedence over it.
                    linking && exception is Failure && exception.code == "receipt_shared_limit" ->
                        purchaseError = PurchaseError.LINK_TAKEN

                    // A refusal is surfaced only for a purchase that is not already acknowledged.
                    outcome == ClaimResult.REFUSED && !purchase.acknowledged ->
                        purchaseError = PurchaseError.CLAIM_REFUSED
                }
                result = outcome
            }
        }

        // Publishes once, after all purchases are handled.
        publishState()
        result
    }

    fun isAccepted(purchase: PlayPurchase): Boolean =
        purchase.purchaseToken.toTokenKey() in acceptedIds

    /**
     * In WEB mode store purchases are ignored, so ownership then comes only from a verified
     * licence. Otherwise, a PURCHASED purchase that matches the package grants Pro through the pro
     * id, or through the upgrade id when acknowledged; accepted tokens count as acknowledged
     * through effectivePurchases.
     */
    fun computeState(): EntitlementState {
        val mode = purchaseSourceMode()
        val verified = verifiedLicence()
        val all = effectivePurchases()
        val storePurchases: List<PlayPurchase> =
            if (mode == PurchaseSource.WEB) {
                emptyList()
            } else {
                all.filter { purchase -> purchase.productIds.any { it in StoreProducts.ids } }
            }
        val valid = storePurchases.filter {
            it.state == PurchaseStatus.PURCHASED && PurchaseOwnership.matches(it, packageName)
        }
        // The && binds tighter than ||, so the acknowledged check applies only to the upgrade id.
        val hasPro = valid.any {
            it.productIds.contains("com.rectoly.submit.pro")
                    || it.productIds.contains("com.rectoly.submit.upgrade") && it.acknowledged
        }
        val hasUnlinkedUpgrade = valid.any {
            it.productIds.contains("com.rectoly.submit.upgrade")
                    && !it.acknowledged
                    && !it.productIds.contains("com.rectoly.submit.pro")
        }
        // An account licence takes precedence over a store purchase as the reported source.
        val source = when {
            verified != null -> EntitlementSource.ACCOUNT
            hasPro -> EntitlementSource.PLAY
            else -> null
        }
        // Pending looks at every store purchase, not only the valid ones.
        val pending = storePurchases.any { it.state == PurchaseStatus.PENDING }
        // Set only when an unlinked upgrade exists and nothing else grants ownership.
        val upgradeOnly = hasUnlinkedUpgrade && !hasPro && verified == null
        return EntitlementState(source != null, source, pending, upgradeOnly)
    }

    /**
     * The PLAY_FAMILY_REFUSED error is raised only the first time a token is refused, while the
     * status update and the clearing of the code happen on every call.
     */
    fun markFamilyRefused(
        vo: PlayPurchase,
        q: Failure,
        ev: LicenseSession,
    ) {
        val s = vo.purchaseToken.toTokenKey()
        if (s !in refusedFamilyIds) {
            refusedFamilyIds = saveSet(
                key = "submit.purchase.play.familyRefused",
                value = refusedFamilyIds + s,
            )
            purchaseError = PurchaseError.PLAY_FAMILY_REFUSED
        }
        familyCodeState = Pair(ev.userId, FamilyStatus(q.reason ?: q.code))
        familyCodeStore.store.set("submit.purchase.familyCode", null)
        familyCodeValue = null
    }

    /**
     * A cached status for the current user decides on its own. An entitled status returns its
     * source, or account when it has none. A status that is not entitled returns null even if a
     * valid code is stored. Only without a matching status does a valid stored code yield code.
     */
    fun getSource(): String? {
        val status = familyCodeState?.takeIf { it.first == session?.userId }?.second
        if (status != null) {
            if (status.entitled) {
                return status.source ?: "account"
            }
        } else {
            val code = familyCodeValue
            if (code != null && code.isValid(clock())) {
                return "code"
            }
        }
        return null
    }

    // Purchases whose token was already accepted count as acknowledged.
    fun effectivePurchases(): List<PlayPurchase> =
        purchases.map { purchase ->
            if (!purchase.acknowledged && acceptedIds.contains(purchase.purchaseToken.toTokenKey())) {
                purchase.copy(acknowledged = true)
            } else {
                purchase
            }
        }

    /**
     * cancelCheckout runs first and publishes once with the old session; the final publishState
     * reflects the signed-out state. A null error leaves any existing purchaseError in place.
     */
    fun signOut(error: PurchaseError?) {
        cancelCheckout()
        session = null
        licence = null
        store.set("submit.purchase.session", null)
        store.set("submit.purchase.licence", null)
        familyCodeState = null
        pendingProduct = null
        if (error != null) {
            purchaseError = error
        }
        publishState()
    }

    // Nothing to load.
    suspend fun loadProducts() {
    }

    /**
     * Corrupt JSON or a value that is not an array gives an empty set. Primitive elements keep
     * their text, while JSON null and nested arrays or objects are dropped.
     */
    fun loadSet(key: String): Set<String> {
        return runCatching {
            // This return leaves loadSet directly, because runCatching takes an inline lambda.
            val raw = store.prefs.getString(key, null) ?: return emptySet()
            val array: List<JsonElement> = json.parseToJsonElement(raw) as? JsonArray ?: emptyList()
            array.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.toSet()
        }.getOrDefault(emptySet())
    }

    // Replaces known purchases by token with the updated ones.
    fun mergePurchases(updated: List<PlayPurchase>) {
        val tokens = updated.map { it.purchaseToken }.toSet()
        // Untouched purchases keep their order, and the updated ones are appended at the end.
        purchases = purchases.filter { it.purchaseToken !in tokens } + updated
    }

    /**
     * True only when the user owns nothing yet, an upgrade source exists and products are
     * available for the current mode.
     */
    fun canPurchase(): Boolean {
        val qs = purchaseSourceMode()
        return !computeState().owned
                && getSource() != null
                && purchaseProductsAvailable(qs)
    }

    suspend fun <T> runOnDispatcher(block: suspend () -> T): T =
        withContext(dispatcher) { block() }

    /**
     * Asks the server for the licence and succeeds only once it verifies.
     */
    suspend fun completePurchase(): Boolean {
        checkLicence()
        if (verifiedLicence() == null) {
            return false
        }
        // Must be read before cancelCheckout clears purchaseState, so the completion event fires
        // only when a payment was being awaited.
        val shouldRefreshLicence = purchaseState == PurchaseState.AWAITING_PAYMENT
        cancelCheckout()
        if (shouldRefreshLicence) {
            analytics.track("Purchase.completed", mapOf("product" to "pro"))
        }
        publishState()
        return true
    }

    /**
     * Rebuilds the whole UI state from the current fields, so it can be called any number of
     * times. The arguments to PurchaseUiState are positional and must keep their order.
     */
    fun publishState() {
        val mode = purchaseSourceMode()
        val w5 = computeState()
        val owned = w5.owned
        // Offered only when nothing is owned; it is nulled again below unless an upgrade is
        // actually possible.
        var upgradeSource: String? = if (owned) null else getSource()
        val canUpgrade = !owned && upgradeSource != null && purchaseProductsAvailable(mode)
        val status = familyCodeState?.takeIf { it.first == session?.userId }?.second
        // True when the current user's cached status carries a reason listed in
        // FamilyCodeReasons.codeErrors.
        val codeRejected = status?.reason in FamilyCodeReasons.codeErrors
        // WEB shows fixed price strings; other modes show an empty map.
        val prices: Map<ProductKind, String> = when (mode) {
            PurchaseSource.WEB -> mapOf(
                ProductKind.PRO to "US$19.99",
                ProductKind.PRO_FAMILY to "US$9.99",
            )

            else -> buildMap(8) {}
        }
        // For example, when nothing is owned, there is no upgrade source, the code is not rejected
        // and products are available, canBuy is true; an offered upgrade makes it false.
        val canBuy = !(owned || canUpgrade || codeRejected || !purchaseProductsAvailable(mode))
        if (!canUpgrade) {
            upgradeSource = null
        }
        // Signed-out users with a purchased upgrade that is not yet acknowledged.
        val unlinkedUpgrade = session == null && effectivePurchases().any { purchase ->
            purchase.state == PurchaseStatus.PURCHASED
                    && !purchase.acknowledged
                    && StoreProducts.ids.firstOrNull { it in purchase.productIds } == "com.rectoly.submit.upgrade"
        }
        // A signed-in user whose Pro comes only from a matching store purchase, without a verified
        // licence.
        val playOnlyPro = session != null
                && verifiedLicence() == null
                && effectivePurchases().any { purchase ->
                    purchase.state == PurchaseStatus.PURCHASED
                            && StoreProducts.ids.firstOrNull { it in purchase.productIds } == "com.rectoly.submit.pro"
                            && PurchaseOwnership.matches(purchase, packageName)
                }
                && w5.source == EntitlementSource.PLAY
        val account = session?.let { SignedInAccount(it.userId, it.email) }
        stateFlow.value = PurchaseUiState(
            mode,
            owned,
            w5.source,
            prices,
            canUpgrade,
            canBuy,
            upgradeSource,
            purchaseState,
            w5.pending,
            w5.upgradeOnly,
            unlinkedUpgrade,
            playOnlyPro,
            account,
            pendingProduct,
            mode == PurchaseSource.PLAY_RELOAD,
            purchaseError,
        )
    }

    // Nothing to reload.
    suspend fun refreshPurchases() {
    }

    /**
     * Always WEB, so every mode-dependent branch in this class takes its WEB path.
     */
    fun purchaseSourceMode(): PurchaseSource = PurchaseSource.WEB

    // Keeps the newest 32 entries.
    fun saveSet(key: String, value: Set<String>): Set<String> {
        // takeLast follows the set's insertion order, which the sets built with + and toSet keep.
        // The newest keys are therefore last, and adding a 33rd key drops the oldest.
        val kept = value.toList().takeLast(32).toSet()
        // Stored as a JSON array string that loadSet reads back.
        store.set(key, JsonArray(kept.map { JsonPrimitive(it) }).toString())
        return kept
    }

    /**
     * Switching to a different user drops the previous licence, while the same user keeps theirs.
     */
    suspend fun setSession(o: LicenseSession) {
        val sameUser = session?.userId == o.userId
        if (!sameUser) {
            licence = null
            store.set("submit.purchase.licence", null)
        }
        session = o
        store.set(
            "submit.purchase.session",
            buildJsonObject {
                put("token", o.token)
                put("userId", o.userId)
                put("email", o.email)
            }.toString(),
        )
        // Cached family status and any earlier error belong to the previous session.
        familyCodeState = null
        purchaseError = null
        // Publishes the signed-in state at once, and again after the suspending licence and family
        // checks finish.
        publishState()
        checkLicence()
        refreshSession()
        publishState()
        // Stops here unless a product was chosen before sign-in.
        val product = pendingProduct ?: return
        pendingProduct = null
        publishState()
        // A purchase started before sign-in resumes once the session is known.
        val resume = if (product == ProductKind.PRO_FAMILY) canPurchase() else !canPurchase()
        // The checkout runs in a new coroutine, so setSession does not wait for it. The coroutine
        // re-reads the session in case it was signed out meanwhile.
        if (!computeState().owned && resume) {
            scope.launch(dispatcher) {
                session?.let { checkout(product, it) }
                publishState()
            }
        }
    }

    /**
     * Only the awaiting-payment state is cleared; BUYING and other states stay. It always
     * publishes, even when no job was running.
     */
    fun cancelCheckout() {
        checkoutJob?.cancel()
        checkoutJob = null
        if (purchaseState == PurchaseState.AWAITING_PAYMENT) {
            purchaseState = null
        }
        publishState()
    }

    /**
     * Reports how the server answered. Only an unauthorized failure signs out; other failures
     * return OFFLINE without touching the stored licence.
     */
    suspend fun checkLicence(): LicenceCheck {
        val target = session ?: return LicenceCheck.NO_SESSION
        try {
            val status = api.licence(target)
            applyLicence(status, target)
            return LicenceCheck.ANSWERED
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Failure) {
            if (exception.isUnauthorized()) {
                signOut(PurchaseError.SIGNED_OUT)
                return LicenceCheck.SIGNED_OUT
            }
            return LicenceCheck.OFFLINE
        } catch (_: Exception) {
            return LicenceCheck.OFFLINE
        }
    }

    companion object {
        /**
         * Family-check reasons that make refreshSession discard the stored family code.
         */
        val familyErrorCodes: Set<String> = setOf(
            "code_invalid",
            "code_expired",
            "code_same_edition",
            "family_purchase_used",
            "family_purchase_revoked",
        )
        /**
         * Shared by init and loadSet for parsing stored strings.
         */
        val json: Json = Json { ignoreUnknownKeys = true }

        /**
         * Anything that is not a Failure counts as OFFLINE. A 400 means an invalid email when an
         * email was being sent and an invalid code otherwise. A 503 counts as mail unavailable
         * only with one of the two codes; other 503s are OFFLINE.
         */
        fun classifyError(e: Exception, hasEmail: Boolean): SignInError {
            if (e !is Failure) {
                return SignInError.OFFLINE
            }
            return when {
                e.status == 400 -> if (hasEmail) SignInError.INVALID_EMAIL else SignInError.CODE_INVALID
                e.status == 401 -> SignInError.CODE_INVALID
                e.status == 429 -> SignInError.RATE_LIMITED
                e.status == 503 && (e.code == "mail_unavailable" || e.code == "account_unavailable") ->
                    SignInError.MAIL_UNAVAILABLE

                else -> SignInError.OFFLINE
            }
        }
    }
}
