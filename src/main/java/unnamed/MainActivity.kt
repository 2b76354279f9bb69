package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * The app's one screen. It builds the controller once per process, shows the root composable,
 * hands shared, viewed and picked documents to DocumentOpenTask, and runs the system's file picker
 * (open) and save dialog (create) for the model.
 */
class MainActivity : Activity() {
    private lateinit var controller: SubmitController
    private lateinit var saveDialog: ShareUsageSink
    private lateinit var filePicker: PendingCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var running = true
        val controller = synchronized(MainActivity::class.java) {
            SubmitController.instance ?: SubmitController(applicationContext, SubmitConfig.current)
                .also { SubmitController.instance = it; running = false }
        }
        this.controller = controller
        // A new screen for the running app, as after a change of the device's language: the strings
        // follow the language, and a loaded document is read again in it.
        if (running) controller.scope.launch { controller.tracker.loadStrings() }
        val sharing = controller.sharing
        saveDialog = ShareUsageSink { name ->
            val save = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(DOCX)
                .putExtra(Intent.EXTRA_TITLE, name)
            startActivityForResult(save, CREATE_DOCUMENT)
        }
        filePicker = PendingCallback {
            val pick = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(DOCX)
            startActivityForResult(pick, OPEN_DOCUMENT)
        }
        sharing.shareUsageSink = saveDialog
        sharing.pendingCallback = filePicker
        val host = ComposeHost(this)
        setContentView(host)
        host.setContent(RootScreen(controller))
        controller.tracker.interfaceReady.value = true
        if (savedInstanceState == null) openIncoming(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openIncoming(intent)
    }

    /** A shared (SEND) or viewed (VIEW) document. */
    private fun openIncoming(intent: Intent?) {
        val uri = when (intent?.action) {
            // The typed extra lookup AndroidCompat uses exists from API 33 on.
            Intent.ACTION_SEND -> if (Build.VERSION.SDK_INT >= 33) {
                AndroidCompat.getStreamUri(intent) as Uri?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
            Intent.ACTION_VIEW -> intent.data
            else -> null
        } ?: return
        open(uri, false)
    }

    private fun open(uri: Uri, picked: Boolean) {
        controller.scope.launch { DocumentOpenTask(controller, uri, picked).invoke() }
    }

    // The platform's own result and back callbacks: androidx.activity is not part of this build.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = if (resultCode == RESULT_OK) data?.data else null
        when (requestCode) {
            OPEN_DOCUMENT -> if (uri != null) {
                // A picked file is read again later (check again), so its permission is kept.
                try {
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (_: SecurityException) {
                }
                open(uri, true)
            }
            // A cancelled dialog completes the wait with null, so nothing is written.
            CREATE_DOCUMENT -> controller.sharing.pendingJob?.complete(uri)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back closes the top destination or overlay first; with none left it leaves the app.
        val overlays = controller.coordinator.overlays
        if (overlays.isNotEmpty()) {
            overlays.removeAt(overlays.size - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Another instance may have taken over the dialogs already; only this one's are cleared.
        val sharing = controller.sharing
        if (sharing.shareUsageSink === saveDialog) {
            sharing.shareUsageSink = null
            sharing.pendingCallback = null
            controller.tracker.interfaceReady.value = false
        }
        super.onDestroy()
    }

    companion object {
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        private const val OPEN_DOCUMENT = 1
        private const val CREATE_DOCUMENT = 2
    }
}
