package unnamed

import com.dokar.quickjs.QuickJs
import com.dokar.quickjs.binding.FunctionBinding
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonBuilder

/** Runs a suspend lambda written in the Java shape (value, continuation) from suspending code. */
suspend fun runSuspendLambda(block: Function2<Any?, Any?, Any?>, value: Any? = null): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(value, it) }

/** Loads submit-core.js into a fresh QuickJS engine (SuspendSiteCoroutine site 10). [script] null: the bundled one. */
class ScriptLoader(val kind: Int, val script: String?) {
    suspend fun load(): JsBridge {
        val code = script ?: ScriptLoader::class.java.getResourceAsStream("/submit-core.js")!!
            .use { it.readBytes().toString(Charsets.UTF_8) }
        val bridge = SubmitCoreBridge(QuickJs.create(Dispatchers.Default))
        try {
            runSuspendLambda(SuspendSiteCoroutine(bridge.quickJs, code, bridge, null, 10))
        } catch (e: Throwable) {
            bridge.close()
            throw e
        }
        return bridge
    }
}

/**
 * One loaded script: SuspendTask kind 9 calls `SubmitCore.<fn>` with the arguments in [pendingArgs],
 * which the script reads back through the `__submitArg` binding; site 11 reads a value.
 */
class SubmitCoreBridge(@JvmField val quickJs: QuickJs) : AutoCloseable {
    @JvmField
    var pendingArgs: Array<Any?> = arrayOfNulls(0)

    // One call at a time: the arguments of a call stay in pendingArgs until it ends.
    private val calls = Mutex()

    suspend fun call(name: String, vararg args: Any?): Any? =
        calls.withLock { runSuspendLambda(SuspendTask(name, this, arrayOf(*args), null, 9)) }

    suspend fun get(name: String): Any? = calls.withLock { runSuspendLambda(SuspendSiteCoroutine(name, this, null, 11)) }

    override fun close() = quickJs.close()

    companion object {
        @JvmField
        val CALL_FILTER = NameFilter(setOf("inspect", "copy", "identity", "paragraph", "strings", "takeCopy", "languageFor"))

        @JvmField
        val KNOWN_VALUES: Set<String> = setOf("api")
    }
}

/** The loaded script as ScriptBridge and SuspendSiteCoroutine name it. */
typealias JsBridge = SubmitCoreBridge
typealias SubmitCoreRunner = SubmitCoreBridge

class NameFilter(private val names: Set<String>) {
    fun accepts(name: String): Boolean = name in names
}

object ScriptHost {
    fun dispose(bridge: JsBridge) = bridge.close()
}

/** `__submitArg(i)`: the i-th argument of the running call. */
class SubmitArgBinding(private val runner: SubmitCoreRunner) : FunctionBinding<Any?> {
    override fun invoke(args: Array<Any?>): Any? = runner.pendingArgs[(args[0] as Number).toInt()]
}

/** Renders argument index i as the script expression `__submitArg(i)`. */
class ArgumentReference(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = "__submitArg($index)"
}

/** Little-endian reads from a byte array; readU64 is null when its eight bytes aren't all inside. */
object ZipReader {
    fun readU16(b: ByteArray, pos: Int): Long = (b[pos].toLong() and 0xFF) or ((b[pos + 1].toLong() and 0xFF) shl 8)

    fun readU32(b: ByteArray, pos: Int): Long = readU16(b, pos) or (readU16(b, pos + 2) shl 16)

    fun readU64(b: ByteArray, pos: Int): Long? =
        if (pos < 0 || pos + 8 > b.size) null else readU32(b, pos) or (readU32(b, pos + 4) shl 32)
}

/** The script's JSON is read leniently: fields the app doesn't use are skipped. */
object JsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}

@Serializable
class StatusResponse(val ok: Boolean)

/** One occurrence; [line] is the paragraph number from 1 (null when it has none). */
@Serializable
class SearchHit(
    @JvmField val line: Int? = null,
    @JvmField val number: Int? = null,
    @JvmField val text: String = "",
)

/** One group of findings (insertions, comments, noSuchCaption…); [id] and [key] repeat [kind]. */
@Serializable
class DetailItemGroup(
    @JvmField val kind: String = "",
    @JvmField val key: String? = null,
    @JvmField val id: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val hits: List<SearchHit> = emptyList(),
    @JvmField val entries: List<SearchHit> = emptyList(),
    @JvmField val hasMore: Boolean = false,
)

/** A results section; [items] repeats [groups]. */
@Serializable
class HighlightEntry(
    @JvmField val key: String? = null,
    @JvmField val heading: String? = null,
    @JvmField val title: String? = null,
    @JvmField val groups: List<DetailItemGroup> = emptyList(),
    @JvmField val items: List<DetailItemGroup> = emptyList(),
)

/** The inspection of one document; [groups] repeats [entries]. */
@Serializable
class DetailItem(
    @JvmField val ok: Boolean = true,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val detail: String? = null,
    @JvmField val entries: List<HighlightEntry> = emptyList(),
    @JvmField val groups: List<HighlightEntry> = emptyList(),
    @JvmField val lookup: ResultGroup = ResultGroup(),
)

@Serializable
class ResultLine(
    @JvmField val title: String = "",
    @JvmField val details: List<String> = emptyList(),
)

/** Names and other identity traces; [matches] repeats [textHits]. */
@Serializable
class ResultGroup(
    @JvmField val people: List<ResultLine> = emptyList(),
    @JvmField val fileLines: List<ResultLine> = emptyList(),
    @JvmField val matches: List<SearchHit> = emptyList(),
    @JvmField val textHits: List<SearchHit> = emptyList(),
    @JvmField val hasMore: Boolean = false,
    @JvmField val note: String? = null,
    @JvmField val footnote: String? = null,
    @JvmField val names: List<String> = emptyList(),
)

/** What the copy changed. */
@Serializable
class ReportCounts(
    @JvmField val added: Int = 0,
    @JvmField val removed: Int = 0,
    @JvmField val replaced: Int = 0,
    @JvmField val comments: Int = 0,
    @JvmField val identities: Int = 0,
    @JvmField val citations: Int = 0,
)

@Serializable
class CopyResponse(val ok: Boolean = false, val payload: ReportCounts? = null, val mode: String? = null)

/** The copy options; the screens name them accept/lines/identity and a/b/c/d. */
@Serializable
data class CopyRequest(
    @JvmField val changes: Boolean,
    @JvmField val comments: Boolean,
    @JvmField val highlights: Boolean,
    @JvmField val anonymous: Boolean,
) {
    @Transient @JvmField val accept = changes
    @Transient @JvmField val lines = highlights
    @Transient @JvmField val identity = anonymous
    @Transient @JvmField val a = changes
    @Transient @JvmField val b = comments
    @Transient @JvmField val c = highlights
    @Transient @JvmField val d = anonymous
}

abstract class DocumentInspection {
    object Empty : DocumentInspection()

    class TooLarge(val total: Long) : DocumentInspection()

    class Result(val document: DetailItem) : DocumentInspection()
}

abstract class CopyOutcome {
    class Synthesized(val payload: ReportCounts) : CopyOutcome()

    object InstallWordsFallback : CopyOutcome()

    object EntitiesUnchanged : CopyOutcome()

    object Unchanged : CopyOutcome()
}

// DocumentViewModel's names for the bridge's results.
typealias ParseSuccess = DocumentInspection.Result
typealias EmptyResult = DocumentInspection.Empty
typealias TooLargeResult = DocumentInspection.TooLarge
typealias CopySuccess = CopyOutcome.Synthesized
typealias CopyRefusedWords = CopyOutcome.InstallWordsFallback
typealias CopyNothingChosen = CopyOutcome.EntitiesUnchanged
typealias CopyFailure = CopyOutcome.Unchanged
typealias SourceResult = ResultGroup

// DocumentViewModel's names for the bridge's calls.
suspend fun ScriptBridge.parse(zip: ByteArray, language: String) = inspectDocument(zip, language)
suspend fun ScriptBridge.exportCopy(request: CopyRequest) = copyDocument(request)
suspend fun ScriptBridge.renderCopy() = exportCopy()
suspend fun ScriptBridge.resolveLanguage(tag: String) = detectLanguage(tag)
suspend fun ScriptBridge.loadStrings(language: String) = extractStrings(language)
suspend fun ScriptBridge.label(index: Int) = paragraphText(index)
suspend fun ScriptBridge.lookupNames(names: ArrayList<String>) = echoList(names)
