package unnamed

import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The account and entitlement API that PurchaseManager calls. AccountApiClient implements it under
 * its own method names; PurchaseManager's names hand on to them.
 */
interface PurchaseApi {
    suspend fun sendLoginCode(email: String, locale: String)

    suspend fun createSession(email: String, code: String): LicenseSession

    suspend fun deleteSession(session: LicenseSession)

    suspend fun deleteAccount(session: LicenseSession)

    suspend fun fetchEntitlement(session: LicenseSession): Entitlement

    suspend fun fetchCheckout(session: LicenseSession): Checkout

    suspend fun startUpgradeCheckout(session: LicenseSession, familyCode: String?): Checkout

    /** Without a session only the family code is checked. */
    suspend fun checkFamily(session: LicenseSession?, familyCode: String?): FamilyCheck

    suspend fun claimEntitlement(
        session: LicenseSession,
        productId: String,
        purchaseToken: String,
        familyCode: String?,
    ): Entitlement

    suspend fun checkout(session: LicenseSession): Checkout = fetchCheckout(session)

    suspend fun upgrade(session: LicenseSession, familyCode: String?): Checkout =
        startUpgradeCheckout(session, familyCode)

    suspend fun licence(session: LicenseSession): PurchaseLicence = fetchEntitlement(session)

    suspend fun claim(
        session: LicenseSession,
        productId: String,
        purchaseToken: String,
        familyCode: String?,
    ): PurchaseLicence = claimEntitlement(session, productId, purchaseToken, familyCode)

    suspend fun revokeSession(session: LicenseSession) = deleteSession(session)

    /**
     * Checks that the server still accepts the session: an authenticated read, which fails as
     * unauthorized once the session is gone.
     */
    suspend fun refreshSession(session: LicenseSession) {
        fetchEntitlement(session)
    }
}

/** A signed-in account: the server's session token, its user id and the e-mail used to sign in. */
data class LicenseSession(
    val token: String,
    val userId: String,
    val email: String,
)

typealias AuthSession = LicenseSession

/** A started web checkout: the https page to open and the server's transaction id. */
data class Checkout(
    val url: String,
    val transactionId: String?,
)

/** What the server knows of the account's Pro: owned or not, from where, and the signed licence. */
data class Entitlement(
    val userId: String,
    val serverTime: Instant?,
    val proOwned: Boolean,
    val proSource: String?,
    val licenseToken: String?,
) {
    val active: Boolean get() = proOwned
    val licence: String? get() = licenseToken
}

typealias PurchaseLicence = Entitlement

/** The answer of a family check: whether the family upgrade is open, why not, and from which edition. */
data class FamilyCheck(
    val eligible: Boolean,
    val reason: String?,
    val proof: String?,
    val sourceEdition: String?,
) {
    /** A refusal known only by its reason. */
    constructor(reason: String?) : this(false, reason, null, null)

    val entitled: Boolean get() = eligible
    val source: String? get() = sourceEdition
}

typealias FamilyStatus = FamilyCheck

/**
 * A failed call: the server's error code, the HTTP status and, where the error body gives one, the
 * reason. Built from any caught Throwable, it holds that error as a failed result.
 */
open class Failure(
    val code: String,
    val status: Int,
    val reason: String? = null,
    cause: Throwable? = null,
) : Exception(cause?.toString() ?: "$code ($status)", cause) {
    constructor(error: Throwable) : this("exception", 0, null, error)

    fun isUnauthorized(): Boolean = status == 401
}

/** An error answer of the account API ({"error": code}, optionally with a reason). */
class ApiException(
    val errorCode: String,
    val httpStatus: Int,
    reason: String? = null,
) : Failure(errorCode, httpStatus, reason) {
    /** Timeouts, rate limits and server errors may pass if tried again. */
    val retryable: Boolean get() = httpStatus == 408 || httpStatus == 429 || httpStatus >= 500
}

/** A string member, or null when it is missing, null or not a string. */
fun JsonObject.stringValue(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull

fun JsonObject.optString(key: String): String? = stringValue(key)
