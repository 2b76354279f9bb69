/*
 * Runs one of three requests as a suspend function chosen by kind: 0 validates an email and asks
 * for a login code, 1 validates a six-digit code and stores the created session, and any other
 * kind fetches input as a URL on the IO dispatcher. service and extra are cast per kind, so
 * callers must pass the matching types. The email and code paths return null on success and an
 * error value otherwise.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

internal class ApiRequestCoroutine(
    private val kind: Int,
    private val input: String,
    private val service: Any,
    private val extra: Any,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (kind) {
        0 -> runEmailCheck()
        1 -> runCodeCheck()
        else -> runSubmit()
    }

    private suspend fun runEmailCheck(): Any? {
        val manager = service as PurchaseManager
        val email = input.trim()

        if (email.length > 254) return AuthError.INVALID_EMAIL

        for (i in email.indices) {
            if (email[i].isWhitespace()) return AuthError.INVALID_EMAIL
        }

        // Exactly one '@' with a non-empty local part is required; for example "a@b@c" splits into
        // three parts and fails.
        val parts = email.split('@')
        if (parts.size != 2 || parts[0].isEmpty()) return AuthError.INVALID_EMAIL

        val domain = parts[1]
        // A domain with no dot, including an empty one, fails here, so "a@b" is rejected.
        if ('.' !in domain) return AuthError.INVALID_EMAIL
        if (domain.startsWith('.') || domain.endsWith('.')) return AuthError.INVALID_EMAIL

        return try {
            manager.api.sendLoginCode(email, extra as String)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PurchaseManager.classifyError(e, hasEmail = true)
        }
    }

    private suspend fun runCodeCheck(): Any? {
        val manager = service as PurchaseManager
        val entered = input.trim()

        // Exactly six ASCII digits are required after trimming; "12345" or "12a456" return
        // CODE_INVALID without a network call.
        if (entered.length != 6 || !entered.all { it in '0'..'9' }) return AuthError.CODE_INVALID

        val session = try {
            manager.api.createSession((extra as String).trim(), entered)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PurchaseManager.classifyError(e, hasEmail = false)
        }
        // Reached only when createSession returned, so a failed request leaves the manager's
        // session unchanged.
        manager.setSession(session)
        return null
    }

    private suspend fun runSubmit(): Any? {
        val client = extra as OkHttpClient
        val service = service as ClientInfo
        return try {
            val headers = mapOf(
                Pair("Accept", "application/json"),
                Pair("X-Rectoly-Client", "submit-android/${service.version} (${service.build})"),
            )
            val response = withContext(Dispatchers.IO) {
                fetchResponse(
                    url = input,
                    client = client,
                    headers = headers,
                )
            }
            // A non-200 status and an IOException both give null; other exceptions propagate.
            if (response.status == 200) String(response.body, Charsets.UTF_8) else null
        } catch (e: IOException) {
            null
        }
    }
}
