package unnamed

/**
 * One platform's entry of the update feed (see UpdateApiParser.parseUpdateInfo): the minimum and
 * latest version and build, the store or download link, and the notice per language.
 */
class AppUpdateInfo(
    @JvmField val minimumVersion: String?,
    @JvmField val minimumBuild: Int?,
    @JvmField val latestVersion: String?,
    @JvmField val latestBuild: Int?,
    @JvmField val url: String?,
    @JvmField val messages: Map<String, String>,
) {
    companion object {
        /** No entry for the platform, or nothing usable in it. */
        @JvmField val EMPTY = AppUpdateInfo(null, null, null, null, null, emptyMap())

        /** Dotted numeric versions, such as 1.0 or 2.3.1. */
        @JvmField val VERSION_PATTERN = RegexPattern("\\d+(?:\\.\\d+)*")
    }
}

/** What the feed means for the running version. */
enum class UpdateStatus { NONE, AVAILABLE, REQUIRED }

/** The last check's outcome: the feed entry (null before any) and its status. */
class UpdateState(@JvmField val info: AppUpdateInfo?, @JvmField val status: UpdateStatus)

/** Defaults of the app's own update feed. */
class AppUpdateDefaults {
    @JvmField val platform = "submit-android"
    @JvmField val path = "/api/app-update"
}

/** Builds which ask the app's own feed: release versions; other builds (such as -dev) don't. */
enum class UpdateChannel {
    RELEASE,
    PREVIEW,
    ;

    companion object {
        @JvmField val supportedVersions: Set<UpdateChannel> = setOf(RELEASE)

        /** The channel of a version name: plain dotted numbers are a release. */
        @JvmStatic
        fun of(versionName: String): UpdateChannel =
            if (AppUpdateInfo.VERSION_PATTERN.c(versionName.trim())) RELEASE else PREVIEW
    }
}
