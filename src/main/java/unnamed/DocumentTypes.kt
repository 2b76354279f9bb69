package unnamed

import android.content.Context
import android.net.Uri
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

/** Runs [block] for a caller that passes its own continuation: the result, or COROUTINE_SUSPENDED. */
fun callSuspend(completion: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/** The document model's environment, built from the controller. */
class DocumentState(@JvmField val controller: SubmitController) {
    @JvmField val handler = TrackingHub(EventLogger(controller))
    @JvmField val services = AppServices(controller)

    /** True once the screen is up; documents opened before wait for it. */
    @JvmField val interfaceReady = MutableStateFlow(false)

    // DocumentOpenTask's and the copy screen's names.
    val analytics: TrackingHub get() = handler
    val tracking: TrackingHub get() = handler
    val submit: AppServices get() = services
}

/** Sends an app event ("Submit.<name>") through the controller's signal sink. */
class EventLogger(private val controller: SubmitController) : (String, Map<String, String>) -> Unit {
    override fun invoke(name: String, attributes: Map<String, String>) {
        (controller.signalSink.value as Function2<Any?, Any?, Any?>).invoke(name, attributes)
    }
}

class TrackingHub(@JvmField val logger: EventLogger) {
    val logEvent: EventLogger get() = logger

    /** A document that could not be used: missing, unreadable or too large. */
    fun reportFailure(reason: String) = logger("document.failed", mapOf("reason" to reason))

    fun sendEvent(name: String, attributes: Map<String, String>) = logger(name, attributes)

    fun track(reason: String) = reportFailure(reason)
}

class AppServices(private val controller: SubmitController) {
    val files: DocumentImporter by lazy { DocumentImporter(controller.sharing.context.applicationContext ?: controller.sharing.context) }
    val sample: ObjectStore<ByteArray> get() = controller.store as ObjectStore<ByteArray>
    val prefs: PreferenceStore get() = controller.prefs

    /** The start step was passed: usage sharing may now start. */
    fun onStartPassed() = controller.applySharing()

    fun updateSharingState() = onStartPassed()
}

/** Computes a value once, on first read (the sample bytes). */
class ObjectStore<T>(private val factory: Thunk) {
    val value: T? by lazy { factory.create() as T? }
}

/** Reads picked and shared documents through the content resolver. */
class DocumentImporter(@JvmField val appContext: Context) {
    /** The bytes at [uri], or null when it can't be opened or read. */
    fun readBytes(uri: Uri): ByteArray? =
        runCatching { appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
}

/** Reads a document's bytes (SuspendTask kind 1 runs it on the IO dispatcher). */
class ReadBytesTask(
    private val importer: DocumentImporter,
    private val uri: Uri,
    completion: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = importer.readBytes(uri)
}

class ImportedDocument(@JvmField val uri: Uri, @JvmField val title: String, @JvmField val bytes: ByteArray?) {
    val name: String get() = title
}

/** Reads a picked or shared document with its title (SuspendTask kind 1). */
suspend fun AppLauncherHelper.openDocument(uri: Uri): ImportedDocument =
    runSuspendLambda(SuspendTask(DocumentImporter(context), uri, null, 1)) as ImportedDocument

// Document states.
object StatusIdle

class LoadingState(@JvmField val name: String)

class LoadedDocument(@JvmField val name: String, @JvmField val document: DetailItem)

class ErrorState(@JvmField val message: String)

typealias LoadedState = LoadedDocument

val LoadedDocument.outline: DetailItem get() = document

/** Where the loaded document came from. */
sealed interface SourceState

typealias DocumentSource = SourceState

/** A picked file, read again on reload. */
data class FileSource(@JvmField val uri: String, @JvmField val name: String) : SourceState

/** The sample: its copy is free, and a language change reads it again. */
object NoSource : SourceState

/**
 * A shared document, which can't be read again. It is not the sample: its copy needs Pro, its panel
 * shows no sample note, and a language change keeps it as it was read.
 */
object SharedSource : SourceState

object WordsDocumentSource {
    val None: DocumentSource = SharedSource

    fun FileUri(uri: String, name: String): DocumentSource = FileSource(uri, name)
}

// Copy states.
/** What CopyDialogContent shows of a made copy: its counts, and whether the file is ready to keep. */
open class ReportState(@JvmField val counts: ReportCounts, @JvmField val completed: Boolean)

sealed interface CopyState

object CopyIdle : CopyState

object CopyInProgress : CopyState

class CopyPayloadHolder(@JvmField val payload: ReportCounts, @JvmField val bytesReady: Boolean) : ReportState(payload, bytesReady), CopyState

class CopyFailed(@JvmField val key: String) : CopyState

// DocumentViewModel under the names NavigationViewModel, DocumentOpenTask and the screens use.
val DocumentViewModel.interfaceReady: MutableStateFlow<Boolean> get() = environment.interfaceReady
val DocumentViewModel.userName: MutableStateFlow<String> get() = namesText
val DocumentViewModel.reader: DocumentViewModel get() = this
val DocumentViewModel.state: MutableStateFlow<Any> get() = status

suspend fun DocumentViewModel.reload(report: Boolean) = lookupNames(report)

/** Strings for the device's language. */
suspend fun DocumentViewModel.loadStrings() = loadStrings(Locale.getDefault().toLanguageTag())
