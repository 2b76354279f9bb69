package unnamed

import android.content.Context
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Usage signals. They go out only while started (consent given, see SubmitController.applySharing)
 * and while the controller is ready. The app id and the address come from the settings.
 */
class TelemetryClient(
    @JvmField val engine: TelemetryEngine,
    @JvmField val clientIdProvider: Function0<Any?>,
    @JvmField val canSend: Function0<Any?>,
) {
    @JvmField val appId: String? = SubmitConfig.current.telemetryAppId

    @JvmField @Volatile var started: Boolean = false

    init {
        engine.baseUrl = SubmitConfig.current.telemetryUrl
    }

    fun send(name: String, parameters: Map<*, *>) {
        if (!started || canSend.invoke() != true) return
        engine.signal(name, parameters)
    }

    /** The name DispatchFunction's bound reference carries. */
    fun signal(name: String, parameters: Map<*, *>) = send(name, parameters)
}

/**
 * Posts signals to TelemetryDeck's intake as JSON, one request per signal: app id, the client id
 * hashed, a session id per start, the signal type and its parameters as text.
 */
class TelemetryEngine(context: Context, @JvmField val debug: Boolean) {
    @JvmField val appContext: Context = context.applicationContext ?: context

    @Volatile var baseUrl: String = SubmitConfig.current.telemetryUrl

    private var appId: String? = null
    private var clientUser: String? = null
    private var sessionId: String? = null
    private var testMode = false

    @Synchronized
    fun start(appId: String, clientId: String?, testMode: Boolean) {
        this.appId = appId
        this.clientUser = sha256(clientId ?: UUID.randomUUID().toString())
        this.sessionId = UUID.randomUUID().toString()
        this.testMode = testMode
        active = this
    }

    fun signal(type: String, parameters: Map<*, *>) {
        val body = synchronized(this) {
            val id = appId ?: return
            if (active !== this) return
            JsonArray(
                listOf(
                    JsonObject(
                        mapOf(
                            "appID" to JsonPrimitive(id),
                            "clientUser" to JsonPrimitive(clientUser),
                            "sessionID" to JsonPrimitive(sessionId),
                            "type" to JsonPrimitive(type),
                            "isTestMode" to JsonPrimitive(testMode.toString()),
                            "payload" to JsonObject(parameters.entries.associate { (k, v) -> k.toString() to JsonPrimitive(v?.toString()) }),
                        ),
                    ),
                ),
            ).toString()
        }
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/v2/")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // Signals are best effort: a failed post is dropped.
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    companion object {
        @Volatile private var active: TelemetryEngine? = null
        private val http = OkHttpClient()

        /** Stops sending: signals after this are dropped until the next start. */
        @JvmStatic
        fun stop() {
            active = null
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/** Crash reporting's state: on once Sentry was started with a valid DSN. */
class CrashReporter(@JvmField val context: Context, @JvmField val version: VersionInfo) {
    @JvmField var initialized: Boolean = false
}

/** The crash-report DSN from the settings; none means crash reporting stays off. */
object CrashConfig {
    @JvmStatic
    fun dsn(): String? = SubmitConfig.current.crashDsn
}
