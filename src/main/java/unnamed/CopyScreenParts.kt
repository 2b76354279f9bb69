package unnamed

import android.content.Intent
import java.io.File

// The copy screen and the sign-in form (SignInAndCopyContent, CopyDialogContent): the copy states under
// the names the screens read, and the click actions the two files build.

/** Whether Pro is unlocked, as the copy screen reads it. */
class ProStatus(@JvmField val active: Boolean)

/** Send (kind 0) and confirm (kind 1) on the sign-in form; busy while the request runs, the error key when it fails. */
internal class SignInAction(
    private val navigation: NavigationViewModel,
    private val busy: MutableValue,
    private val store: StoreActions,
    private val email: MutableValue,
    private val fifth: MutableValue,
    private val sixth: MutableValue,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        busy.setValue(true)
        navigation.launchTask {
            try {
                if (kind == 0) {
                    // fifth is the error, sixth whether the code was sent.
                    val error = store.sendCode(email.getValue() as String, navigation.store.language)
                    fifth.setValue(error?.let(StoreActions::errorKey))
                    if (error == null) sixth.setValue(true)
                } else {
                    // fifth is the code, sixth the error; once signed in, the sign-in overlay closes.
                    val error = store.confirmCode(fifth.getValue() as String, email.getValue() as String)
                    sixth.setValue(error?.let(StoreActions::errorKey))
                    if (error == null) navigation.overlays.remove(SignInDestination)
                }
            } finally {
                busy.setValue(false)
            }
        }
        return Unit
    }
}

/** Sends a new code to the same address. */
internal class ResendCodeAction(
    private val navigation: NavigationViewModel,
    private val store: StoreActions,
    private val email: MutableValue,
    private val error: MutableValue,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        navigation.launchTask {
            error.setValue(store.sendCode(email.getValue() as String, navigation.store.language)?.let(StoreActions::errorKey))
        }
        return Unit
    }
}

/** Back to the e-mail address: no code sent, the code and the error cleared. */
class BackToEmailAction(private val codeSent: MutableValue, private val code: MutableValue, private val error: MutableValue, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        codeSent.setValue(false)
        code.setValue("")
        error.setValue(null)
        return Unit
    }
}

/** Make: the copy of the loaded document with the chosen options, as Pro when [pro] holds an active ProStatus. */
internal class MakeCopyAction(private val navigation: NavigationViewModel, private val document: DocumentViewModel, private val pro: MutableValue) : Function0<Any?> {
    override fun invoke(): Any? {
        val active = (pro.getValue() as ProStatus).active
        navigation.launchTask { document.handleCopy(active) }
        return Unit
    }
}

/** Saves the made copy to a file the user picks (SuspendSiteCoroutine site 4); [saved] takes "copySaved". */
internal class SaveReportAction(private val document: DocumentViewModel, private val navigation: NavigationViewModel, private val saved: MutableValue) : Function0<Any?> {
    override fun invoke(): Any? {
        val bytes = document.documentBytes ?: return Unit
        navigation.launchTask {
            runSuspendLambda(SuspendSiteCoroutine(EditorState(SubmitController.instance), bytes, document, saved, null, 4))
        }
        return Unit
    }
}

/** Kind 11: sends the made copy to another app (ACTION_SEND through CopyFilesProvider). */
internal class ModelActions(private val kind: Int, private val document: DocumentViewModel, private val navigation: NavigationViewModel) : Function0<Any?> {
    override fun invoke(): Any? {
        val bytes = document.documentBytes ?: return Unit
        val context = navigation.tracker.context
        val file = File(CopyFilesProvider.directory(context), document.buildFileName())
        file.writeBytes(bytes)
        val send = Intent(Intent.ACTION_SEND)
            .setType(CopyFilesProvider.DOCX)
            .putExtra(Intent.EXTRA_STREAM, CopyFilesProvider.uriFor(context, file.name))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        document.environment.handler.logEvent("copy.kept", mapOf("how" to "send"))
        return Unit
    }
}

/** Kind 0: Get Pro opens the paywall. */
internal class NavigationActions(private val navigation: NavigationViewModel, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        navigation.recordEvent(PaywallDestination("copy"))
        return Unit
    }
}
