package unnamed

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.nio.charset.StandardCharsets
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/** A product offered by the store, with its price as the store shows it. */
data class StoreProduct(
    val productId: String,
    val price: String,
)

/**
 * A store purchase: its token, the product ids it holds, its state, whether the store has
 * acknowledged it, the account hash it was bought for (if any), and the signed purchase data.
 */
data class PlayPurchase(
    val purchaseToken: String,
    val productIds: List<String>,
    val state: PurchaseStatus,
    val acknowledged: Boolean,
    val accountHash: String? = null,
    val originalJson: String = "",
    val signature: String = "",
) {
    val products: List<String> get() = productIds
    val status: PurchaseStatus get() = state
}

/** The store's product ids, in the order that decides a purchase's product. */
object StoreProducts {
    val ids: List<String> = listOf("com.rectoly.submit.pro", "com.rectoly.submit.upgrade")
    val PRODUCT_IDS: List<String> get() = ids
}

/** Whether a store purchase is genuine: its data carries a valid signature under the app's key. */
object PurchaseOwnership {
    /** The key is the store's base64 RSA public key; without one no purchase matches. */
    fun matches(purchase: PlayPurchase, signingKey: String?): Boolean {
        if (signingKey.isNullOrBlank() || purchase.signature.isBlank()) {
            return false
        }
        return runCatching {
            val decoder = Base64.getDecoder()
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoder.decode(signingKey)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(purchase.originalJson.toByteArray(StandardCharsets.UTF_8))
            verifier.verify(decoder.decode(purchase.signature))
        }.getOrDefault(false)
    }

    fun isVerified(purchase: PlayPurchase, signingKey: String?): Boolean = matches(purchase, signingKey)
}

/**
 * The purchases to claim for an account: purchased, not yet accepted unless forced, and not bought
 * for another account unless the user links them.
 */
fun claimablePurchases(
    purchases: List<PlayPurchase>,
    accountHash: String?,
    force: Boolean,
    linking: Boolean,
    isAccepted: (PlayPurchase) -> Boolean,
): List<PlayPurchase> =
    purchases.filter { purchase ->
        purchase.state == PurchaseStatus.PURCHASED
                && (force || !isAccepted(purchase))
                && (linking || purchase.accountHash == null || purchase.accountHash == accountHash)
    }

/** A purchase token as it is kept in preferences: its SHA-256 as lowercase hex. */
fun String.toTokenKey(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(StandardCharsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
