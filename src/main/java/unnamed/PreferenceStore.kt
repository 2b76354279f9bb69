package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Text preferences. Kind 0 holds the app's settings, kind 1 the purchase state. A null value removes
 * the key.
 */
class PreferenceStore(context: Context, kind: Int) {
    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences(if (kind == 1) "submit.purchase" else "submit", Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences
    val shared: SharedPreferences get() = preferences

    fun set(key: String, value: String?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }

    fun put(key: String, value: String?) = set(key, value)

    fun putString(key: String, value: String?) = set(key, value)
}

/** A family code and the time it stops being valid (null: no end). */
data class FamilyCode(
    val code: String,
    val expiresAt: Long?,
) {
    fun isValid(now: Long): Boolean = code.isNotBlank() && (expiresAt == null || now < expiresAt)
}

/** The family code kept in the purchase preferences as {"code", "expiresAt"}. */
class FamilyCodeStore(val store: PreferenceStore) {
    /** The stored code while it is valid at now; null when none, unreadable or expired. */
    fun load(now: Long): FamilyCode? {
        val raw = store.prefs.getString(KEY, null) ?: return null
        val code = runCatching {
            val obj = PurchaseManager.json.parseToJsonElement(raw) as? JsonObject ?: return null
            FamilyCode(
                obj.optString("code") ?: return null,
                (obj["expiresAt"] as? JsonPrimitive)?.longOrNull,
            )
        }.getOrNull() ?: return null
        return code.takeIf { it.isValid(now) }
    }

    fun save(code: FamilyCode) {
        store.set(
            KEY,
            buildJsonObject {
                put("code", code.code)
                code.expiresAt?.let { put("expiresAt", it) }
            }.toString(),
        )
    }

    companion object {
        const val KEY = "submit.purchase.familyCode"
    }
}

/** How the server's family-code reasons are told apart. */
object FamilyCodeReasons {
    /** Declaration order is read by PurchaseManager.checkout. */
    enum class Kind { REFUSED, EXPIRED, USED, SAME_EDITION }

    /** The reasons that concern the code itself. */
    val codeErrors: Set<String> get() = PurchaseManager.familyErrorCodes

    fun classify(reason: String?): Kind =
        when (reason) {
            "code_expired" -> Kind.EXPIRED
            "family_purchase_used" -> Kind.USED
            "code_same_edition" -> Kind.SAME_EDITION
            else -> Kind.REFUSED
        }
}
