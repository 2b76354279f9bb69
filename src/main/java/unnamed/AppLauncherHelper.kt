/*
 * Keeps lists of recommended apps and license notices, tracks a persisted usage-sharing flag,
 * opens Play Store pages or other URLs, and writes bytes to a uri obtained through a sink. The
 * flag is read once from the preferences at construction, and setShareUsage later updates both the
 * stored value and the flow. openStoreOrUrl tries the Play Store app first and falls back to a
 * generic intent. fetchAndOpenUri needs shareUsageSink to be set beforehand, launches it on the
 * main thread, waits for the uri on pendingJob and writes on the IO dispatcher.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Opens other Google Play-apps or websites
 */
class AppLauncherHelper(
    val context: Context,
    val settings: PreferenceStore,
    val scope: AppScope,
    val source: String,
    val analytics: AnalyticsTracker
) {
    companion object {
        val recommendedApps = listOf(
            AppLinkInfo(
                "Zotero",
                "com.rectoly.zotero",
                "https://apps.example/download/android/zotero"
            ),
            AppLinkInfo(
                "Mendeley",
                "com.rectoly.mendeley",
                "https://apps.example/download/android/mendeley"
            ),
            AppLinkInfo(
                "Read",
                "com.rectoly.read",
                "https://apps.example/download/android/read"
            ),
            AppLinkInfo(
                "Check",
                "com.rectoly.check",
                "https://apps.example/download/android/check"
            ),
            AppLinkInfo(
                "Scout",
                "com.rectoly.scout",
                "https://apps.example/download/android/scout"
            ),
            AppLinkInfo(
                "Latex",
                "com.rectoly.latex",
                "https://apps.example/download/android/latex"
            )
        )

        val licenseNotices = listOf(
            LicenseInfo("QuickJS", "quickjs-LICENSE.txt"),
            LicenseInfo("quickjs-kt", "apache-2.0.txt"),
            LicenseInfo("Jetpack Compose, AndroidX and Kotlin", "apache-2.0.txt"),
            LicenseInfo("kotlinx.coroutines and kotlinx.serialization", "apache-2.0.txt"),
            LicenseInfo("OkHttp and Okio", "apache-2.0.txt"),
            LicenseInfo("Bouncy Castle", "bouncycastle-LICENSE.txt"),
            LicenseInfo("TelemetryDeck Kotlin SDK", "telemetrydeck-LICENSE.txt"),
            LicenseInfo("Sentry for Android", "sentry-LICENSE.txt"),
            LicenseInfo("Third-party code in Sentry for Java", "sentry-THIRD-PARTY-NOTICES.md")
        )
    }


    @Volatile
    var consentState: ConsentState? = null

    @Volatile
    var shareUsageSink: ShareUsageSink? = null

    @JvmField var pendingCallback: PendingCallback? = null

    /**
     * Any stored value other than "true" or "false", including a missing key, starts the flag as
     * true.
     */
    val shareUsageFlow = MutableStateFlow(
        when (settings.preferences.getString("submit.shareUsage", null)) {
            "true" -> true
            "false" -> false
            else -> true
        }
    )
    val shareUsageState = shareUsageFlow.asStateFlow()

    /**
     * The preference is written before the flow changes, and analytics is told last, so observers
     * never see a value that is not yet stored.
     */
    fun setShareUsage(value: Boolean) {
        settings.putString("submit.shareUsage", value.toString())
        shareUsageFlow.j(null, value)
        analytics.notifyChanged()
    }

    var pendingJob: js? = null


    @Composable
    fun ShareUsageContent(callback: Function0<Any?>) {
        dw0.a(callback)
    }

    fun openStoreOrUrl(url: String) {
        val packageName = "https://play.google.com/store/apps/details?id=".let {
            url.removePrefix(it).let { stripped -> if (stripped == url) null else stripped }
        }
        if (packageName != null) {
            val marketIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=" + packageName)
            )
                .setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the Play Store app is missing or refuses the intent, control falls through to the
            // generic intent below.
            try {
                context.startActivity(marketIntent)
                return
            } catch (_: ActivityNotFoundException) {
            } catch (_: SecurityException) {
            }
        }
        // A mailto: link uses SENDTO so it opens a mail app, and every other URL uses VIEW.
        val action = if (url.startsWith("mailto:")) {
            "android.intent.action.SENDTO"
        } else {
            "android.intent.action.VIEW"
        }
        val fallbackIntent = Intent(action, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Failures are swallowed, so the caller gets no signal when no app can handle the URL.
        try {
            context.startActivity(fallbackIntent)
        } catch (_: ActivityNotFoundException) {
        } catch (_: SecurityException) {
        }
    }

    /**
     * Asks [shareUsageSink] for a target uri for [fileName], waits for [pendingJob] to deliver it
     * and writes [data] to that uri.
     * @return false if there is no sink or no uri was delivered, else the result of the write
     */
    suspend fun fetchAndOpenUri(
        data: ByteArray,
        fileName: String
    ): Boolean {
        // Without a sink nothing is launched and the call reports false at once.
        val sink = shareUsageSink ?: return false
        pendingJob?.M(null)
        val job = gp2.b()
        // The new job replaces pendingJob, so the uri delivered after this launch is the one
        // awaited.
        pendingJob = job

        withContext(Dispatchers.Main) {
            sink.launch(fileName)
        }

        // A null uri ends the call with false before any write.
        val uri = job.q() as Uri? ?: return false
        return withContext(Dispatchers.IO) {
            // The result is true only when openOutputStream returns a stream, and a null stream
            // gives false.
            context.contentResolver.openOutputStream(uri)?.use { it.write(data) } != null
        } as Boolean
    }
}
