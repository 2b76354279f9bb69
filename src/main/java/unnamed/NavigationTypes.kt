package unnamed

import kotlin.coroutines.Continuation

/** What the navigation shows over the start and results screens, and the overlays on top. */
sealed interface Destination

data class PaywallDestination(@JvmField val from: String) : Destination

object CopyDestination : Destination

object SettingsDestination : Destination

/** A paragraph of the document, by its number from 1. */
open class ParagraphRef(@JvmField val index: Int)

data class ParagraphDestination(@JvmField val number: Int, @JvmField val title: String?) : ParagraphRef(number), Destination

data class NamedOverlay(@JvmField val name: String) : Destination

object HelpOverlay : Destination

object StatsOverlay : Destination

object ShareOverlay : Destination

object AboutOverlay : Destination

/** The update manager is what the navigation is configured with. */
typealias AppConfig = UpdateManager

/** A callback kept for later (ActionHandler kind 17 runs it). */
fun interface PendingCallback {
    fun run()
}

/** A document job started from the navigation: 0 opens the sample, 1 reads the picked file again, 2 looks up the names. */
internal class NavigationTask(
    private val viewModel: NavigationViewModel,
    completion: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = callSuspend(completion) {
        when (kind) {
            0 -> viewModel.store.openSample()
            1 -> viewModel.store.loadDocument()
            else -> viewModel.store.lookupNames(true)
        }
    }
}

internal fun NavigationViewModel.recordEvent(destination: Destination) = recordLookup(destination)

internal val NavigationViewModel.bucketSpecs get() = overlays

/**
 * The copy and paragraph screens' view of the app (SuspendSiteCoroutine sites 3, 4 and 12): the
 * route, the document model as the session and the launcher as the storage.
 */
class EditorState(@JvmField val controller: SubmitController) {
    fun mode(): String? = controller.coordinator.currentRoute

    val storage: AppLauncherHelper get() = controller.sharing
    val session: EditorSession get() = controller.tracker
}

typealias EditorSession = DocumentViewModel
typealias FeatureOptions = CopyRequest

/** Whether the copy is made as Pro. */
class CopySettings(@JvmField val enabled: Boolean)

/** Turns a text into another one (SuspendSiteCoroutine site 9). */
interface TextService {
    fun process(input: String, completion: Continuation<Any?>): Any?
}

fun DocumentViewModel.applyOptions(options: FeatureOptions) = setOptions(options)

fun DocumentViewModel.prepareCopy(pro: Boolean, completion: Continuation<Any?>): Any? = callSuspend(completion) { handleCopy(pro) }

fun DocumentViewModel.fileName(): String = buildFileName()

fun DocumentViewModel.loadParagraph(index: Int, completion: Continuation<Any?>): Any? = callSuspend(completion) { loadLabel(index) }

val DocumentViewModel.services: DocumentState get() = environment

/** Saves the copy to a file the user picks; true when written. */
fun AppLauncherHelper.save(bytes: ByteArray, name: String, completion: Continuation<Any?>): Any? =
    callSuspend(completion) { fetchAndOpenUri(bytes, name) }
