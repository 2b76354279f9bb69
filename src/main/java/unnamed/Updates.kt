package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Builds the feed request (kind 11: a GET that asks for JSON, with the app's user agent). */
class RequestBuilder(@JvmField val kind: Int) {
    fun build(url: String, userAgent: String): Request =
        Request.Builder().url(url).header("Accept", "application/json").header("User-Agent", userAgent).get().build()
}

/** Fetches the update feed's body; null when it can't be had. */
class UpdateFetcher(
    @JvmField val requests: RequestBuilder,
    @JvmField val endpoint: String,
    @JvmField val version: VersionInfo,
    client: OkHttpClient?,
) {
    private val http = client ?: OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()

    suspend fun fetch(): String? = withContext(Dispatchers.IO) {
        val request = requests.build(endpoint, "submit-android/" + version.name + " (" + version.code + ")")
        try {
            http.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (_: IOException) {
            null
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}

/** Keeps the last feed body that parsed, so a required update still holds when offline. */
class UpdatePrefs(@JvmField val store: PreferenceStore) {
    var lastFeed: String?
        get() = store.preferences.getString(KEY, null)
        set(value) = store.put(KEY, value)

    companion object {
        const val KEY = "submit.update.feed"
    }
}

/** Asks the feed for this platform's entry. */
class UpdateChecker(
    @JvmField val prefs: UpdatePrefs,
    @JvmField val platform: String,
    @JvmField val versionName: String,
    @JvmField val build: Int?,
    @JvmField val fetcher: UpdateFetcher,
) {
    /** The entry from the feed, or from the last good feed; EMPTY when neither parses. */
    suspend fun check(): AppUpdateInfo {
        val fresh = fetcher.fetch()
        if (fresh != null) {
            val info = parse(fresh)
            if (info != null) {
                prefs.lastFeed = fresh
                return info
            }
        }
        return prefs.lastFeed?.let { parse(it) } ?: AppUpdateInfo.EMPTY
    }

    private fun parse(body: String): AppUpdateInfo? =
        try {
            UpdateApiParser.parseUpdateInfo(body, platform)
        } catch (_: RuntimeException) {
            null
        }
}

/**
 * Kind 9: what an entry means for the running version. Below the minimum version (or, at that
 * version, below the minimum build) an update is required; below the latest one it is available.
 */
class VersionCallback(@JvmField val kind: Int, @JvmField val version: VersionInfo) : (AppUpdateInfo) -> UpdateStatus {
    override fun invoke(info: AppUpdateInfo): UpdateStatus {
        val build = version.code.toIntOrNull() ?: 0
        return when {
            isBelow(info.minimumVersion, info.minimumBuild, build) -> UpdateStatus.REQUIRED
            isBelow(info.latestVersion, info.latestBuild, build) -> UpdateStatus.AVAILABLE
            else -> UpdateStatus.NONE
        }
    }

    private fun isBelow(target: String?, targetBuild: Int?, build: Int): Boolean {
        if (target == null && targetBuild == null) return false
        val order = if (target == null) 0 else UpdateApiParser.compareVersions(version.name, target)
        return order < 0 || (order == 0 && targetBuild != null && build < targetBuild)
    }
}

/** Runs the update check and holds its outcome; opens the update link through the launcher. */
class UpdateManager(
    @JvmField val checker: UpdateChecker?,
    @JvmField val status: VersionCallback,
    @JvmField val openUrl: Function1<Any?, Any?>,
) {
    private val stateFlow = MutableStateFlow(UpdateState(null, UpdateStatus.NONE))
    val state: StateFlow<UpdateState> = stateFlow.asStateFlow()

    /** Checks once; without a checker (another update source) nothing is asked. */
    suspend fun check() {
        val info = checker?.check() ?: return
        stateFlow.value = UpdateState(info, status(info))
    }

    /** Opens the entry's link (a store page or a download). */
    fun openUpdate() {
        val url = stateFlow.value.info?.url ?: return
        openUrl.invoke(url)
    }
}
