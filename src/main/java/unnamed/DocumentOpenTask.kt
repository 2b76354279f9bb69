package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Opens a shared or picked document and hands it to the submit flow. */
class DocumentOpenTask(
    private val viewModel: SubmitController,
    private val uri: Uri,
    /** Whether the document was opened from files rather than shared. */
    private val fromLauncher: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.tracker.interfaceReady.first { it }
        // The document is read on the IO dispatcher.
        val loaded = withContext(Dispatchers.IO) { viewModel.sharing.openDocument(uri) }
        // Bucket specs are cleared even when the loading state means nothing else happens.
        viewModel.coordinator.bucketSpecs.clear()
        val bytes = loaded.bytes
        val name = loaded.name
        // Only launcher-opened documents keep their uri as a source. Shared ones get None.
        val docUri = if (fromLauncher) uri.toString() else null
        val docSource = if (docUri != null) WordsDocumentSource.FileUri(docUri, name) else WordsDocumentSource.None
        val context = viewModel.tracker

        val env = context.environment
        val status = context.status
        val analytics = env.analytics

        // Nothing is done while the status is a LoadingState.
        if (status.value !is LoadingState) {
            // Opening a document marks the start as passed.
            val submitEnv = env.submit
            val prefs = submitEnv.prefs
            // The flag is stored as the string "true". The sharing state is updated only when it
            // is first set.
            if (prefs.shared.getString("submit.startPassed", null) != "true") {
                prefs.put("submit.startPassed", "true")
                submitEnv.updateSharingState()
            }

            // The event is sent before the bytes are checked, so failed opens are counted too.
            analytics.sendEvent("document.opened", mapOf("from" to if (fromLauncher) "files" else "share"))
            if (bytes != null) {
                context.processDocument(
                    bytes,
                    name,
                    docSource,
                    if (fromLauncher) "files" else "share",
                )
            } else {
                val key = if (fromLauncher) "documentMissing" else "documentUnreadable"
                val message = context.localize(key)
                status.set(null, ErrorState(message))
                analytics.track(if (fromLauncher) "missing" else "unreadable")
            }
        }
    }
}
