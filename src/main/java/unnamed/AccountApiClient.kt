/*
 * Implements the account and purchase API as JSON-over-HTTP calls made with OkHttp. Each public
 * method switches to the IO dispatcher and funnels through performRequest. That method builds the
 * URL from the base URL and a path, adds the device and bearer headers, executes the call
 * synchronously, and turns failed or unparseable replies into ApiException. Callers then check the
 * returned object with small parsers that throw invalid_response when a required field is missing
 * or malformed.
 */
package unnamed

import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AccountApiClient(
    private val authToken: String,
    private val deviceId: String,
    baseUrl: String = "https://api.example",
) : PurchaseApi {
    private val baseUrl = baseUrl.toHttpUrl()
    /**
     * The call timeout of 45 seconds caps the whole exchange, so a slow connect and a slow read
     * cannot together run up to their 15 + 30 second sum beyond it.
     */
    private val httpEngine =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(45, TimeUnit.SECONDS)
            .build()
    private val context: CoroutineContext = Dispatchers.IO

    override suspend fun sendLoginCode(
        email: String,
        locale: String,
    ) {
        withContext(context) {
            performRequest(
                path = "/api/account/code",
                authenticated = false,
                session = null,
                body =
                    JsonObject(
                        mapOf(
                            "email" to JsonPrimitive(email),
                            "locale" to JsonPrimitive(locale),
                        ),
                    ),
                method = "POST",
            )
        }
    }

    override suspend fun createSession(
        email: String,
        code: String,
    ): AuthSession {
        val response =
            withContext(context) {
                // Unauthenticated: the header carries the client's fixed authToken, since no
                // session exists yet.
                performRequest(
                    path = "/api/account/session",
                    authenticated = false,
                    session = null,
                    body =
                        JsonObject(
                            mapOf(
                                "email" to JsonPrimitive(email),
                                "code" to JsonPrimitive(code),
                            ),
                        ),
                    method = "POST",
                )
            }
        val token = response.stringValue("token")
        val userId = response.stringValue("userId")
        // A reply is accepted only with a userId and a token prefixed "rct_"; for example
        // {"token":"abc","userId":"u1"} throws invalid_response.
        if (token == null || !token.startsWith("rct_") || userId == null) {
            invalidResponse()
        }
        // The stored email is trimmed, while the request sent the raw string.
        return AuthSession(
            token = token,
            userId = userId,
            email = email.trim(),
        )
    }

    override suspend fun deleteSession(session: AuthSession) {
        try {
            requestJson(
                method = "DELETE",
                path = "/api/account/session",
                session = session,
                body = null,
                authenticated = true,
            )
        } catch (error: ApiException) {
            // A retryable failure makes the call return normally, as if the session were deleted;
            // any other ApiException reaches the caller.
            if (!error.retryable) {
                throw error
            }
        }
    }

    override suspend fun deleteAccount(session: AuthSession) {
        requestJson(
            method = "DELETE",
            path = "/api/account",
            session = session,
            body = null,
            authenticated = true,
        )
    }

    override suspend fun fetchEntitlement(session: AuthSession): Entitlement {
        val response =
            requestJson(
                method = "GET",
                path = "/api/entitlement",
                session = session,
                body = null,
                authenticated = true,
            )
        return response.entitlement()
    }

    override suspend fun fetchCheckout(session: AuthSession): Checkout {
        val response =
            requestJson(
                method = "POST",
                path = "/api/entitlement/checkout",
                session = session,
                body = JsonObject(mapOf("product" to JsonPrimitive("pro"))),
                authenticated = true,
            )
        return response.checkout()
    }

    override suspend fun startUpgradeCheckout(
        session: AuthSession,
        familyCode: String?,
    ): Checkout {
        val response =
            requestJson(
                method = "POST",
                path = "/api/upgrade-checkout",
                session = session,
                body =
                    JsonObject(
                        buildMap {
                            put("product", JsonPrimitive("pro"))
                            // familyCode is omitted entirely when null, so the server sees only
                            // {"product":"pro"}.
                            if (familyCode != null) put("familyCode", JsonPrimitive(familyCode))
                        },
                    ),
                authenticated = true,
            )
        return response.checkout()
    }

    override suspend fun checkFamily(
        session: AuthSession?,
        familyCode: String?,
    ): FamilyCheck {
        val response =
            requestJson(
                method = "POST",
                path = "/api/family/check",
                session = session,
                body =
                    JsonObject(
                        buildMap {
                            if (familyCode != null) put("familyCode", JsonPrimitive(familyCode))
                        },
                    ),
                authenticated = session != null,
            )
        // "eligible" is the only required field; a missing or non-boolean value throws
        // invalid_response, while the other fields may be null.
        val eligible = (response["eligible"] as? JsonPrimitive)?.booleanOrNull ?: invalidResponse()
        return FamilyCheck(
            eligible = eligible,
            reason = response.stringValue("reason"),
            proof = response.stringValue("proof"),
            sourceEdition = response.stringValue("sourceEdition"),
        )
    }

    override suspend fun claimEntitlement(
        session: AuthSession,
        productId: String,
        purchaseToken: String,
        familyCode: String?,
    ): Entitlement {
        val response =
            requestJson(
                method = "POST",
                path = "/api/entitlement/claim",
                session = session,
                body =
                    JsonObject(
                        buildMap(5) {
                            put("platform", JsonPrimitive("google"))
                            put("kind", JsonPrimitive("pro"))
                            put("packageName", JsonPrimitive("com.example.submit"))
                            put("productId", JsonPrimitive(productId))
                            put("purchaseToken", JsonPrimitive(purchaseToken))
                            if (familyCode != null) put("familyCode", JsonPrimitive(familyCode))
                        },
                    ),
                authenticated = true,
            )
        return response.entitlement()
    }

    private suspend fun requestJson(
        method: String,
        path: String,
        session: AuthSession?,
        body: JsonObject?,
        authenticated: Boolean,
    ): JsonObject =
        withContext(context) {
            // Positional arguments here follow performRequest's parameter order, which differs
            // from this method's own order.
            performRequest(path, authenticated, session, body, method)
        }

    private fun performRequest(
        path: String,
        authenticated: Boolean,
        session: AuthSession?,
        body: JsonObject?,
        method: String,
    ): JsonObject {
        val request =
            Request.Builder()
                .url(baseUrl.newBuilder().encodedPath(path).build())
                .addHeader("Accept", "application/json")
                .apply {
                    addHeader("X-Device-Id", deviceId)
                    if (authenticated) {
                        // An authenticated request without a session fails before anything is
                        // sent, with the same invalid_response error used for bad replies.
                        if (session == null) invalidResponse()
                        addHeader("Authorization", "Bearer ${session.token}")
                    } else {
                        addHeader("Authorization", "Bearer $authToken")
                    }
                }.method(method, body?.toString()?.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        // execute() blocks the calling thread, which is why every caller wraps this in
        // withContext(context); use closes the response even when parsing throws.
        return httpEngine.newCall(request).execute().use { response ->
            val responseBody = response.body?.string()?.takeIf { it.isNotBlank() } ?: "{}"
            val json =
                runCatching { JSON.parseToJsonElement(responseBody).jsonObject }
                    .getOrElse { throw ApiException("request_failed", response.code) }
            // Error replies take their code from the "error" field, falling back to
            // request_failed, and carry the optional "reason".
            if (!response.isSuccessful) {
                throw ApiException(
                    errorCode = json.stringValue("error") ?: "request_failed",
                    httpStatus = response.code,
                    reason = json.stringValue("reason"),
                )
            }
            json
        }
    }

    private fun JsonObject.checkout(): Checkout {
        val url = this.stringValue("checkoutUrl")?.takeIf { it.startsWith("https://") } ?: invalidResponse()
        return Checkout(url = url, transactionId = this.stringValue("transactionId"))
    }

    private fun JsonObject.entitlement(): Entitlement {
        val userId = this.stringValue("userId") ?: invalidResponse()
        // A missing or non-object "pro" field leaves proOwned false and proSource null rather than
        // failing.
        val pro = this["pro"] as? JsonObject
        return Entitlement(
            userId = userId,
            serverTime = this.stringValue("serverTime")?.let { runCatching { Instant.parse(it) }.getOrNull() },
            proOwned = (pro?.get("owned") as? JsonPrimitive)?.booleanOrNull == true,
            proSource = pro?.stringValue("source"),
            licenseToken = this.stringValue("license")?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * The fixed status 200 marks a reply that transport-wise succeeded but had unusable content.
     */
    private fun invalidResponse(): Nothing = throw ApiException(errorCode = "invalid_response", httpStatus = 200)

    private companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        // ignoreUnknownKeys is set on the shared parser, although only parseToJsonElement is
        // called on it here.
        private val JSON = Json { ignoreUnknownKeys = true }
        private val EMPTY_OBJECT = JsonObject(emptyMap())
    }
}
