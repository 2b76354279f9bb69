package unnamed

import kotlin.coroutines.Continuation

/** What the navigation shows over the start and results screens, and the overlays on top. */
sealed interface Destination

/** The paywall, with where it was opened from ("settings", "copy"). */
data class PaywallDestination(@JvmField val from: String) : Destination

/** The copy screen. */
object CopyDestination : Destination

/** The settings screen. */
object SettingsDestination : Destination

/** The sign-in screen. */
object SignInDestination : Destination

/** The licences. */
object LicencesDestination : Destination

/** A paragraph of the document, by its number from 1. */
open class ParagraphRef(@JvmField val index: Int)

data class ParagraphDestination(@JvmField val number: Int, @JvmField val title: String?) : ParagraphRef(number), Destination

/** A callback kept for later (ActionHandler kind 17 runs it). */
fun interface PendingCallback {
    fun run()
}

/** A document job started from the navigation: 0 reads the picked file again ("check again"), 1 opens the sample, 2 looks up the names. */
internal class NavigationTask(
    private val viewModel: NavigationViewModel,
    completion: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = callSuspend(completion) {
        when (kind) {
            0 -> viewModel.store.loadDocument()
            1 -> viewModel.store.openSample()
            else -> viewModel.store.lookupNames(true)
        }
    }
}

internal val NavigationViewModel.bucketSpecs get() = overlays

/** The route under the name the copy screen's auto-scroll reads (SuspendLambdaFactory kind 1). */
internal fun NavigationViewModel.mode(): String? = currentRoute

/**
 * The copy and paragraph screens' view of the app (SuspendSiteCoroutine sites 3, 4 and 12): the
 * route, the document model as the session and the launcher as the storage.
 */
class EditorState(@JvmField val controller: SubmitController) {
    fun mode(): String? = controller.coordinator.currentRoute

    val storage: AppLauncherHelper get() = controller.sharing
    val session: DocumentViewModel get() = controller.tracker
}

/** Whether the copy is made as Pro. */
class CopySettings(@JvmField val enabled: Boolean)

/** Turns a text into another one (SuspendSiteCoroutine site 9). */
interface TextService {
    fun process(input: String, completion: Continuation<Any?>): Any?
}

fun DocumentViewModel.applyOptions(options: CopyRequest) = setOptions(options)

fun DocumentViewModel.prepareCopy(pro: Boolean, completion: Continuation<Any?>): Any? = callSuspend(completion) { handleCopy(pro) }

fun DocumentViewModel.fileName(): String = buildFileName()

fun DocumentViewModel.loadParagraph(index: Int, completion: Continuation<Any?>): Any? = callSuspend(completion) { loadLabel(index) }

val DocumentViewModel.services: DocumentState get() = environment

/** Saves the copy to a file the user picks; true when written. */
fun AppLauncherHelper.save(bytes: ByteArray, name: String, completion: Continuation<Any?>): Any? =
    callSuspend(completion) { fetchAndOpenUri(bytes, name) }
