package unnamed

/** Where Pro is bought: the web checkout, Google Play, or not known yet while the store is asked. */
enum class PurchaseSource {
    WEB,
    PLAY,
    DETECTING;

    companion object {
        /** The Play source, where purchases can be reloaded from the store. */
        val PLAY_RELOAD: PurchaseSource get() = PLAY
    }
}

/** A store purchase's state. */
enum class PurchaseStatus { PURCHASED, PENDING }

/** What the purchase flow is doing. */
enum class PurchaseState { BUYING, RESTORING, CLAIMING, AWAITING_PAYMENT }

enum class PurchaseError {
    SIGNED_OUT,
    NEEDS_SIGN_IN,
    OFFLINE,
    CHECKOUT,
    ALREADY_OWNED,
    WEB_NOT_YET,
    WEB_FAMILY_NOT_YET,
    FAMILY_REFUSED,
    CODE_EXPIRED,
    CODE_USED,
    CODE_SAME_EDITION,
    PLAY_FAMILY_REFUSED,
    LINK_TAKEN,
    CLAIM_REFUSED,
    CHECKOUT_UNAVAILABLE,
    PRODUCTS_UNAVAILABLE,
    UPGRADE_NOT_FAMILY,
}

/** Pro, or the family upgrade to Pro. */
enum class ProductKind { PRO, PRO_FAMILY }

/** How a purchase attempt ended. */
enum class MutationResult { SUCCESS, AWAITING_PAYMENT, PENDING, ALREADY_OWNED, NEEDS_SIGN_IN, CANCELED, FAILED }

/** Why a store purchase was not claimed for the account. */
enum class ClaimResult { NO_SESSION, TRANSIENT, REFUSED, FAMILY_REFUSED }

enum class LicenceCheck { NO_SESSION, ANSWERED, SIGNED_OUT, OFFLINE }

enum class SignInError { OFFLINE, INVALID_EMAIL, CODE_INVALID, RATE_LIMITED, MAIL_UNAVAILABLE }

typealias AuthError = SignInError

enum class EntitlementSource { ACCOUNT, PLAY }

data class EntitlementState(
    val owned: Boolean,
    val source: EntitlementSource?,
    val pending: Boolean,
    val upgradeOnly: Boolean,
)

data class SignedInAccount(
    val userId: String,
    val email: String,
)

/** What the paywall and settings show of purchases. */
data class PurchaseUiState(
    val mode: PurchaseSource,
    val owned: Boolean,
    val source: EntitlementSource?,
    val prices: Map<ProductKind, String>,
    val canUpgrade: Boolean,
    val canBuy: Boolean,
    val upgradeSource: String?,
    val purchaseState: PurchaseState?,
    val pending: Boolean,
    val upgradeOnly: Boolean,
    val unlinkedUpgrade: Boolean,
    val playOnlyPro: Boolean,
    val account: SignedInAccount?,
    val pendingProduct: ProductKind?,
    val canReload: Boolean,
    val error: PurchaseError?,
)

/** Purchase events. */
fun interface Analytics {
    fun track(event: String, properties: Map<String, String>)

    fun logEvent(event: String, properties: Map<String, String>) = track(event, properties)
}

/** A licence that passed LicenseVerifier: the source it names. */
class VerifiedLicense(val source: String?)

typealias VerifiedLicence = VerifiedLicense

/** PurchaseManager's name for LicenseVerifier.DEFAULT. */
object LicenceVerifier {
    fun verify(licence: String, userId: String): VerifiedLicence? = LicenseVerifier.DEFAULT.verify(licence, userId)
}
