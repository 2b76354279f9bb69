// Stands in for a phone's screen and touch (test scope): runs MainActivity under Robolectric with the
// stand-in server (stubs/test/unnamed/standin) behind SubmitConfig's base URLs, reads commands from a
// file and prints the screen's texts and tags after each one. It also plays the system's file picker
// and save dialog: `pick FILE` answers an open-document request, and a create-document request is
// answered with a file under target/console/. A link the app opens in another app (browser, mail,
// store) is printed, a web page with the title a browser would show (the stand-in server's own pages are
// served over plain http). Run it with the README's start command; -Dfeed=FILE serves another update feed.
//
// Commands, one a line (blank lines and lines starting with # are skipped):
//   share FILE       shares a .docx to the app (ACTION_SEND)
//   sample           taps the start screen's open-sample button
//   tap TAG-or-TEXT  taps the view with that test tag, or else the one showing (or containing) that
//                    text; in a group that takes no taps itself, the first thing that does
//   type TAG TEXT    types TEXT into the field with that test tag
//   code TAG EMAIL   types into the field with that test tag the sign-in code the server's log shows
//                    for EMAIL, as a user reading the mail would
//   pick FILE        answers the app's open-document request with FILE
//   back             presses back
//   crash TEXT       an uncaught error with the message TEXT on a worker thread, as in an app crash
//   remove FILE      deletes FILE, as a files app would (a picked document is then missing)
//   language TAG     changes the device's language (e.g. de-DE): the screen is made again
//   screen           prints the screen again
// A copy the app sends to another app is announced with the name it is sent under.
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DeviceConsole {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: Activity get() = controller.get()
    private val saveDir = File("target/console")
    private var announced: Intent? = null
    private lateinit var server: StandInServer

    @Test
    fun run() {
        val script = Paths.get(System.getProperty("console", DEFAULT_SCRIPT))
        val feed = System.getProperty("feed")?.let { Paths.get(it) } ?: StandInServer.DEFAULT_FEED
        server = StandInServer.start(0, feed, System.out)
        try {
            SubmitConfig.current = SubmitConfig().apply {
                accountBaseUrl = server.baseUrl()
                updateBaseUrl = server.baseUrl()
                telemetryUrl = server.baseUrl()
                telemetryAppId = "console"
                crashDsn = "http://console@127.0.0.1:" + server.port() + "/1"
            }
            SubmitController.instance = null
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            printScreen()
            for (raw in Files.readAllLines(script)) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                println()
                println("> $line")
                val parts = line.split(Regex("\\s+"), limit = 2)
                val rest = parts.getOrElse(1) { "" }
                when (parts[0]) {
                    "share" -> share(File(rest))
                    "sample" -> tap(SAMPLE_TAG)
                    "tap" -> tap(rest)
                    "type" -> type(rest)
                    "code" -> rest.split(Regex("\\s+"), limit = 2).let { (tag, email) ->
                        server.codeFromLog(email)?.let { type("$tag $it") } ?: println("the server's log shows no code for $email")
                    }
                    "pick" -> pick(File(rest))
                    "back" -> activity.onBackPressed()
                    "crash" -> crash(rest)
                    "remove" -> if (!File(rest).delete()) println("no such file: $rest")
                    "language" -> {
                        Locale.setDefault(Locale.forLanguageTag(rest))
                        controller.recreate()
                    }
                    "screen" -> {}
                    else -> println("unknown command: ${parts[0]}")
                }
                settle()
                if (activity.isFinishing) {
                    println("(the app has closed)")
                    break
                }
                answerSaveRequests()
                showOpenedLinks()
                printScreen()
            }
        } finally {
            if (::controller.isInitialized) controller.pause().stop().destroy()
            server.stop()
        }
    }

    private fun host(): ComposeHost {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return content.getChildAt(0) as ComposeHost
    }

    /** A content Uri the console serves [file] under, as a files app would. */
    private fun contentUri(file: File): Uri {
        val uri = Uri.parse("content://unnamed.console/" + Uri.encode(file.name))
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    private fun share(file: File) {
        if (!file.isFile) return println("no such file: $file")
        val intent = Intent(Intent.ACTION_SEND)
            .setType(MainActivity.DOCX)
            .putExtra(Intent.EXTRA_STREAM, contentUri(file))
        controller.newIntent(intent)
    }

    private fun pick(file: File) {
        if (!file.isFile) return println("no such file: $file")
        val asked = shadowOf(activity).peekNextStartedActivityForResult()
        if (asked == null || asked.intent.action != Intent.ACTION_OPEN_DOCUMENT) return println("the app asked for no document")
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().setData(contentUri(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /** Saves what the app asked to save under target/console/, as the system's save dialog would. */
    private fun answerSaveRequests() {
        while (true) {
            val request = shadowOf(activity).peekNextStartedActivityForResult() ?: return
            if (request.intent.action != Intent.ACTION_CREATE_DOCUMENT) {
                if (request.intent.action == Intent.ACTION_OPEN_DOCUMENT && request.intent !== announced) {
                    announced = request.intent
                    println("(the app asks for a document: answer with `pick FILE`)")
                }
                return
            }
            shadowOf(activity).nextStartedActivityForResult
            saveDir.mkdirs()
            val target = File(saveDir, request.intent.getStringExtra(Intent.EXTRA_TITLE) ?: "document.docx")
            println("(saving to $target)")
            val uri = Uri.parse("content://unnamed.console/saved/" + Uri.encode(target.name))
            shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(target) }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            settle()
        }
    }

    /**
     * Prints each link the app has opened in another app (a web page with the title it shows), and
     * names what the app handed to the share sheet, as the sheet would show it.
     */
    private fun showOpenedLinks() {
        while (true) {
            val intent = shadowOf(activity.application).nextStartedActivity ?: return
            if (intent.action == Intent.ACTION_CHOOSER) {
                val send = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: continue
                println("(sending ${send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.lastPathSegment} as ${send.type})")
                continue
            }
            val link = intent.dataString
            if (link == null || (intent.action != Intent.ACTION_VIEW && intent.action != Intent.ACTION_SENDTO)) continue
            val local = link.replaceFirst("https://127.0.0.1:", "http://127.0.0.1:")
            val title = if (!local.startsWith(server.baseUrl())) "" else runCatching {
                val page = java.net.URL(local).readText()
                ": " + Regex("<h1>(.*?)</h1>").find(page)?.groupValues?.get(1)
            }.getOrElse { ": $it" }
            val where = when {
                intent.action == Intent.ACTION_SENDTO -> "in the mail app"
                intent.`package` != null -> "in ${intent.`package`}"
                intent.data?.scheme == "market" -> "in the store"
                else -> "in the browser"
            }
            println("(the app opens $link $where$title)")
        }
    }

    private fun crash(message: String) {
        val worker = Thread { throw IllegalStateException(message) }
        worker.start()
        worker.join()
    }

    /**
     * Taps the view, or where it takes no taps itself, the first thing inside it that does (a tagged
     * group), else the row around it that does (a text in a link row), else another view reading the
     * same text that does (a button under a heading of the same name).
     */
    private fun tap(tagOrText: String) {
        val found = host().findView(tagOrText) ?: containing(host(), tagOrText) ?: return println("nothing tagged or reading \"$tagOrText\"")
        val view = tappable(found) ?: tappableAround(found) ?: tappableReading(host(), tagOrText) ?: return println("\"$tagOrText\" takes no taps")
        if (!view.isEnabled) return println("\"$tagOrText\" is disabled")
        view.performClick()
    }

    /** The first view whose text contains [text]. */
    private fun containing(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.contains(text)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) containing(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun tappable(view: View): View? {
        if (view.hasOnClickListeners() || view is Button) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) tappable(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun tappableAround(view: View): View? {
        var parent = view.parent
        while (parent is View) {
            if (parent.hasOnClickListeners()) return parent
            parent = parent.parent
        }
        return null
    }

    private fun tappableReading(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text && (view.hasOnClickListeners() || view is Button)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) tappableReading(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun type(rest: String) {
        val parts = rest.split(Regex("\\s+"), limit = 2)
        val field = host().findViewWithTag<View>(parts[0]) as? EditText ?: return println("no field tagged \"${parts[0]}\"")
        field.setText(parts.getOrElse(1) { "" })
    }

    /**
     * Runs the main looper, moving its clock along with real time, until the screen has stayed the
     * same for a while with no progress indicator on it (or a minute has passed): background work
     * such as reading, checking and network calls runs on real threads meanwhile.
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 60_000
        var last = render()
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(STEP_MS)
            val now = render()
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stableSince >= QUIET_MS && !busy(host())) {
                return
            }
        }
    }

    private fun busy(view: View): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ProgressBar -> true
        view is ViewGroup -> (0 until view.childCount).any { busy(view.getChildAt(it)) }
        else -> false
    }

    private fun printScreen() {
        println("---- screen ----")
        print(render())
        println("----------------")
    }

    /** The visible texts and tags, one view a line, indented inside tagged or tappable groups. */
    private fun render(): String {
        val out = StringBuilder()
        fun tag(view: View) = (view.tag as? String)?.let { "  #$it" } ?: ""
        fun line(depth: Int, text: String) = out.append("  ".repeat(depth)).append(text).append('\n')
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is EditText -> line(depth, "[field: ${view.text.ifEmpty { view.hint ?: "" }}]" + tag(view) + if (view.isEnabled) "" else " (disabled)")
                is CheckBox -> line(depth, ((if (view.isChecked) "[x] " else "[ ] ") + view.text).trim() + tag(view) + if (view.isEnabled) "" else " (disabled)")
                is Button -> {
                    val label = view.text.ifEmpty { view.contentDescription ?: "" }
                    line(depth, "[$label]" + tag(view) + if (view.isEnabled) "" else " (disabled)")
                }
                is TextView -> if (view.text.isNotEmpty() || view.tag != null) line(depth, view.text.toString() + tag(view))
                is ProgressBar -> line(depth, "(working…)" + tag(view))
                is ImageView -> if (view.tag != null) line(depth, "(icon ${view.contentDescription ?: ""})" + tag(view))
                is ViewGroup -> {
                    val marked = view.tag != null || (view is LinearLayout && view.hasOnClickListeners())
                    if (marked) line(depth, ((if (view.hasOnClickListeners()) "(tap)" else "") + tag(view)).trim())
                    for (i in 0 until view.childCount) walk(view.getChildAt(i), if (marked) depth + 1 else depth)
                }
                else -> if (view.tag != null) line(depth, tag(view).trim())
            }
        }
        walk(host(), 0)
        return out.toString()
    }

    companion object {
        const val DEFAULT_SCRIPT = "stubs/console/start.txt"
        const val SAMPLE_TAG = "ui.start.sample"
        private const val STEP_MS = 20L
        private const val QUIET_MS = 300L
    }
}
