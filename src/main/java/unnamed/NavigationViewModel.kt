/*
 * Holds Compose state for navigation: the current route, a loading flag and a list of destinations
 * recorded as routes are opened. navigate sets the route, loads strings through the document model
 * unless the route is "start", records a destination for some routes and then raises isLoading.
 * The remaining members are aliases and live views over the document model's strings and over this
 * state, for the screens to read.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavigationViewModel(
    @JvmField val store: DocumentViewModel,
    private val scope: AppLauncherHelper,
    private val extras: CoroutineScope,
    private val config: UpdateManager,
) {
    var currentRoute: String? by
        mutableStateOf(value = null)
        private set

    var isLoading: Boolean by
        mutableStateOf(false)
        private set

    private val recentDocuments = mutableStateListOf<Destination>()
    /**
     * Same list instance as recentDocuments, so screens see every recorded destination.
     */
    @JvmField val overlays = recentDocuments
    @JvmField val tracker = scope
    fun recordEvent(destination: Destination) = recordLookup(destination)

    /**
     * Runs task in the extras scope, so its lifetime follows that scope rather than this object.
     */
    fun launchTask(task: suspend CoroutineScope.() -> Unit) {
        this.extras.launch(block = task)
    }

    fun recordLookup(document: Destination) {
        // Skips only a repeat of the latest entry: recording A, A, B, A leaves A, B, A.
        if (this.recentDocuments.lastOrNull() != document) {
            this.recentDocuments.add(document)
        }
    }

    suspend fun navigate(routeId: String) {
        // The route is set before the "start" return, so "start" updates currentRoute but loads
        // nothing and leaves isLoading as it was.
        this.currentRoute = routeId
        if (routeId == "start") return
        this.store.loadStrings()
        when (routeId) {
            "paywall" -> recordLookup(PaywallDestination("settings"))
            "copy" -> recordLookup(CopyDestination)
            "names" -> {
                this.store.userName.value = "Jordan Lee"
                // Writes a fixed user name, then reloads the document model with false.
                this.store.reload(false)
            }
            "settings" -> recordLookup(SettingsDestination)
            "paragraph" -> {
                var destination: ParagraphDestination? = null
                // Without a LoadedState reader state there is no outline, and no paragraph is
                // recorded.
                val outline = (this.store.reader.state.value as? LoadedState)?.outline
                if (outline != null) {
                    val items = outline.groups.flatMap { it.items }
                    // Entries of the "noSuchCaption" item are tried first, then all entries in order.
                    val captionEntries = items.firstOrNull { it.id == "noSuchCaption" }?.entries ?: emptyList()
                    val number = (captionEntries + items.flatMap { it.entries }).firstNotNullOfOrNull { it.number }
                    if (number != null) {
                        // The title comes from the first item that holds that number and may be
                        // null.
                        val title = items.firstOrNull { item -> item.entries.any { it.number == number } }?.title
                        destination = ParagraphDestination(number, title)
                    }
                }
                if (destination != null) recordLookup(destination)
            }
        }
        // Also reached for unknown routes, which load strings but record nothing.
        this.isLoading = true
    }

    fun resolveString(key: String): String {
        return this.store.localize(key)
    }

    // Names the screens use
    /** The loaded strings by key; a missing key gives null. */
    @JvmField val strings: Map<String, String> = object : AbstractMap<String, String>() {
        // Reads store.strings on every access, so the map reflects the current strings.
        override val entries: Set<Map.Entry<String, String>> get() = store.strings.value.entries

        override fun get(key: String): String? = store.strings.value[key]
    }

    /** The document model (SignInAndCopyContent reads it as `a`, CopyDialogContent as `documentModel`). */
    @JvmField val a: DocumentViewModel = store
    @JvmField val documentModel: DocumentViewModel = store

    /** isLoading as a state the screens read with getValue(). */
    @JvmField val loading: State<Boolean> = object : State<Boolean> {
        // Reads isLoading on each access rather than holding a copy.
        override val value: Boolean get() = isLoading
    }

    /** The current route (ComposeScreenLambda's and the settings' names). */
    fun currentSection(): String? = currentRoute

    fun mode(): String? = currentRoute

    companion object {
        /** The `$changed` bits callers OR in for a NavigationViewModel argument: unstable, so compared by instance. */
        const val CHANGED_FLAGS = 8
        /**
         * All four constants share the value 8.
         */
        const val DEFAULT_LIMIT = CHANGED_FLAGS
        const val stability = CHANGED_FLAGS
        const val stableFlags = CHANGED_FLAGS
    }
}
