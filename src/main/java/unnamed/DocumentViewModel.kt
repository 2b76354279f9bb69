/*
 * Holds the state of one opened document as observable flows and drives its lifecycle. Bytes from
 * a file, the bundled sample or a reload all go through processDocument, which parses them in the
 * current language and publishes the status, the source and the names lookup. Export runs in two
 * steps: handleCopy asks the repository for a copy under the current options, and on success
 * downloadDocument renders its bytes into documentBytes. These steps, setOptions and
 * processDocument all share copyState, and a result that arrives after the state, options or
 * document changed is dropped. Strings are kept per language, and a language change reparses a
 * loaded document.
 */
package unnamed

import android.net.Uri
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class DocumentViewModel(
    val repository: ScriptBridge,
    val environment: DocumentState,
) {
    /**
     * Set in this class to StatusIdle, LoadingState, LoadedDocument or ErrorState; it is typed
     * Any, so readers must check the type.
     */
    val status = MutableStateFlow<Any>(StatusIdle)
    val statusFlow = status.asStateFlow()
    val source = MutableStateFlow<DocumentSource?>(null)
    val sourceFlow = source.asStateFlow()
    val strings = MutableStateFlow<Map<String, String>>(emptyMap())
    val stringsFlow = strings.asStateFlow()
    /**
     * Language used both for parsing and for the strings. Only loadStrings changes it, and
     * processDocument parses with this value rather than with its own language argument.
     */
    @JvmField var language = "en"
    /** The signal sink as ActionHandler reads it (`analytics.h`). */
    @JvmField val analytics = AnalyticsHolder(0, environment.controller.signalSink)
    /**
     * Raw names text, one name per line, which parseNames splits.
     */
    val namesText = MutableStateFlow("")
    val lookupResult = MutableStateFlow<SourceResult?>(null)
    val lookupResultFlow = lookupResult.asStateFlow()
    /**
     * Export options, replaced through setOptions, which also drops any copy made under the older
     * options.
     */
    val options = MutableStateFlow(CopyRequest(
        changes = true,
        comments = true,
        highlights = false,
        anonymous = false,
    ))
    val optionsFlow = options.asStateFlow()
    val copyState = MutableStateFlow<CopyState>(CopyIdle)
    val copyStateFlow = copyState.asStateFlow()
    /**
     * Rendered copy bytes; only downloadDocument sets them and resetCopyState clears them.
     */
    var documentBytes: ByteArray? = null
    /**
     * Parses bytes and publishes the outcome. The language argument only labels the checked event,
     * and null sends no event. Any exception from parse is handled as EmptyResult.
     */
    suspend fun processDocument(
        bytes: ByteArray,
        name: String,
        source: DocumentSource,
        language: String?,
    ) {
        val ui = environment.handler
        // A new document invalidates any copy made from the previous one.
        resetCopyState()
        status.value = LoadingState(name)
        val result = runCatching { repository.parse(bytes, this.language) }.getOrElse { EmptyResult }
        val loadedSource = this.source
        when (result) {
            is ParseSuccess -> {
                loadedSource.value = source
                val detail = result.document
                lookupResult.value = detail.lookup
                status.value = LoadedDocument(name, detail)
                if (language != null) {
                    val lookup = detail.lookup
                    val kinds = ArrayList<String>()
                    // Collects one kind per item across all groups, so the bucket below counts
                    // items, not groups: 5 items in 2 groups give "4-9", and 0 or 1 items give "0"
                    // or "1"; kinds are sent sorted and without repeats.
                    detail.groups.forEach { group ->
                        kinds.addAll(group.items.map { item -> item.kind })
                    }
                    val unmatched = lookup.people.isNotEmpty() || lookup.matches.isNotEmpty()
                    ui.logEvent.invoke(
                        "checked", mapOf(
                            "from" to language,
                            "groups" to when {
                                kinds.size <= 1 -> maxOf(kinds.size, 0).toString()
                                kinds.size <= 3 -> "2-3"
                                kinds.size <= 9 -> "4-9"
                                else -> "10+"
                            },
                            "kinds" to kinds.toCollection(TreeSet()).joinToString(","),
                            "identity" to "" + unmatched,
                        )
                    )
                }
                // Names already entered are looked up against the new document, without logging.
                if (parseNames().isNotEmpty()) {
                    return lookupNames(false)
                }
            }

            // Clearing the source on failure leaves loadDocument nothing to reread.
            EmptyResult -> {
                this.source.value = null
                status.value = ErrorState(localize("documentUnreadable"))
                ui.reportFailure("unreadable")
            }

            is TooLargeResult -> {
                this.source.value = null
                status.value = ErrorState(localize("documentTooLarge"))
                ui.reportFailure("too_large")
            }
        }
    }

    suspend fun loadDocument() {
        val loadedSource = sourceFlow.value as? FileSource ?: return
        // A load that is already running is not restarted.
        if (statusFlow.value is LoadingState) return
        val files = (environment.services as AppServices).files
        val uri = Uri.parse(loadedSource.uri)
        // A null read ends in the missing error below, with the source cleared.
        val data = withContext(Dispatchers.IO) { files.readBytes(uri) }
        if (data == null) {
            status.value = ErrorState(localize("documentMissing"))
            source.value = null
            environment.handler.reportFailure("missing")
            return
        }
        // "again" only labels the checked event.
        processDocument(
            bytes = data,
            name = loadedSource.name,
            source = loadedSource,
            language = "again",
        )
    }

    fun buildFileName(): String {
        val name = (statusFlow.value as? LoadedDocument)?.name ?: ""
        val template = if (optionsFlow.value.anonymous) {
            localize("copyAnonymousName")
        } else {
            localize("copyName").replace("{name}", name)
        }
        // Characters that are not allowed in file names become spaces
        val base = template.map {
            if ("/\\:*?\"<>|".contains(it) || it.isISOControl()) ' ' else it
        }.joinToString("").trim()
        // If no characters remain, the name falls back to "Manuscript". For example, a template
        // that renders to "Copy: a/b" becomes "Copy  a b.docx"; the base is cut to 120 characters
        // before the extension is added.
        return (if (base.isEmpty()) "Manuscript" else base.take(120)) + ".docx"
    }

    fun resetCopyState() {
        documentBytes = null
        copyState.value = CopyIdle
    }

    fun parseNames(): ArrayList<String> {
        // For example, " Ann \n\n Bob" gives [Ann, Bob].
        return ArrayList(namesText.value.lines().map { it.trim() }
            .filter(String::isNotEmpty))
    }

    /**
     * Renders the bytes for a copy that handleCopy made. Without force it runs only for the sample
     * (NoSource), and it does nothing if the bytes are already ready or no document is loaded.
     */
    suspend fun downloadDocument(force: Boolean) {
        val r = copyState.value as? CopyPayloadHolder
        if (r == null) return
        if (!force && source.value != NoSource) return
        if (r.bytesReady || statusFlow.value !is LoadedDocument) return
        val data = runCatching { repository.renderCopy() }.getOrNull()
        // Drops the bytes if the copy state changed while rendering, for example after setOptions
        // or a new document.
        if (copyState.value != r) return
        if (data == null) {
            copyState.value =
                CopyFailed("copyFailed")
            return
        }
        documentBytes = data
        // Keeps the payload but marks the bytes ready, so a repeated call returns early.
        val ignored = CopyPayloadHolder(
            payload = r.payload,
            bytesReady = true,
        )
        copyState.value = ignored
    }

    /**
     * Loads the strings for the language resolved from locale. If the language changes while a
     * document is loaded, it reparses that document, because parsing uses this.language.
     */
    suspend fun loadStrings(locale: String) {
        val store = environment.services as AppServices
        val language = repository.resolveLanguage(locale)
        // Strings for this language are already loaded, so there is nothing to do.
        if (stringsFlow.value.isNotEmpty() &&
            language == this.language
        ) return
        val wasInitialized = stringsFlow.value.isNotEmpty()
        val localizedStrings = repository.loadStrings(language)
        this.language = language
        strings.value = localizedStrings
        // On the first load nothing was parsed under an older language, so no reparse is needed.
        if (!wasInitialized ||
            statusFlow.value !is LoadedDocument
        ) return
        val loadedSource = sourceFlow.value
        when {
            // The sample is reparsed with a null label, so no checked event is sent.
            loadedSource == NoSource -> {
                val bytes = store.sample.value ?: return
                return processDocument(
                    bytes, localize("sampleName"), NoSource, null)
            }
            loadedSource !is FileSource -> return
        }
        val files = store.files
        val uri = Uri.parse(loadedSource.uri)
        val bytes = withContext(Dispatchers.IO) { files.readBytes(uri) }
        // Unlike loadDocument, a failed read leaves the current document and status unchanged.
        if (bytes == null) return
        processDocument(bytes, loadedSource.name, loadedSource, null)
    }

    /**
     * Requests a copy of the loaded document under a snapshot of the options. The result counts
     * only if nothing changed while the call ran. On success it goes straight on to rendering the
     * bytes.
     */
    suspend fun handleCopy(billingPassed: Boolean) {
        environment.handler.apply {
            val result = status.value as? LoadedDocument ?: return
            // A second request while one is exporting is ignored.
            if (copyState.value == CopyInProgress) return
            resetCopyState()
            copyState.value = CopyInProgress
            // Snapshot compared after the call to detect an options change.
            val o = options.value
            val productResult = runCatching { repository.exportCopy(o) }.getOrElse { CopyFailure }
            // Ignore the outcome if the request went stale while it ran
            if (copyState.value != CopyInProgress || o != options.value ||
                (status.value as? LoadedDocument)?.name != result.name
            ) return
            when (productResult) {
                is CopySuccess -> {
                    copyState.value = CopyPayloadHolder(payload = productResult.payload, bytesReady = false)
                    logEvent.invoke(
                        "copy.made",
                        mapOf(
                            "changes" to "" + o.changes,
                            "comments" to "" + o.comments,
                            "lines" to "" + o.highlights,
                            "anonymous" to "" + o.anonymous,
                            "from" to
                                if (sourceFlow.value == NoSource) "sample" else "document",
                            "pro" to "" + billingPassed,
                        )
                    )
                    // billingPassed forces rendering; otherwise only a copy of the sample is
                    // rendered right away.
                    return downloadDocument(billingPassed)
                }

                // A refusal or failure shows its message key through CopyFailed; no copy nothing
                // chosen sends no event.
                CopyRefusedWords -> {
                    copyState.value =
                        CopyFailed("copyRefusedWords")
                    logEvent.invoke("copy.declined", mapOf("reason" to "words"))
                }

                CopyNothingChosen -> {
                    copyState.value =
                        CopyFailed("copyNothingChosen")
                }

                CopyFailure -> {
                    copyState.value =
                        CopyFailed("copyFailed")
                    logEvent.invoke("copy.declined", mapOf("reason" to "failed"))
                }
            }
        }
    }

    suspend fun openSample() {
        val store = environment.services as AppServices
        if (statusFlow.value is LoadingState) return
        val sample = store.sample.value ?: return
        val prefs = store.prefs
        // The stored flag makes onStartPassed run only the first time the sample is opened.
        val ignored = prefs.preferences.getString("submit.startPassed", null)
        if (ignored != "true") {
            prefs.putString("submit.startPassed", "true")
            store.onStartPassed()
        }
        environment.handler.logEvent.invoke("sample.opened", emptyMap())
        processDocument(
            bytes = sample,
            name = localize("sampleName"),
            source = NoSource,
            language = "sample",
        )
    }

    /**
     * Any exception gives null.
     */
    suspend fun loadLabel(i: Int): String? {
        return runCatching { repository.label(i) }.getOrNull()
    }

    /**
     * Looks up the parsed names against the loaded document. Only a report call with at least one
     * name sends the names.looked event.
     */
    suspend fun lookupNames(
        report: Boolean,
    ) {
        if (statusFlow.value !is LoadedDocument) return
        val names = parseNames()
        // A failed lookup keeps the previous lookupResult.
        val result = runCatching { repository.lookupNames(names) }.getOrNull() ?: return
        lookupResult.value = result
        if (report && names.isNotEmpty()) {
            val alias = environment.handler
            alias.logEvent.invoke(
                "names.looked", mapOf(
                    "names" to when {
                        // names is non-empty here, so the lowest bucket is "1".
                        names.size <= 1 -> "1"
                        names.size <= 3 -> "2-3"
                        names.size <= 9 -> "4-9"
                        else -> "10+"
                    },
                    "found" to "" + result.matches.isNotEmpty(),
                )
            )
        }
    }

    fun setOptions(request: CopyRequest) {
        // Equal options keep the current copy. A change resets it, and a running handleCopy then
        // finds the state no longer CopyInProgress and drops its result.
        if (request == options.value) return
        options.value = request
        resetCopyState()
    }

    /**
     * A missing key falls back to the key itself, as it does before loadStrings has run.
     */
    fun localize(s: String): String {
        return strings.value[s] ?: s
    }

    // Names the screens use
    fun getString(key: String): String = localize(key)

    fun getLocalize(key: String): String = localize(key)

    fun string(key: String): String = localize(key)
    fun m(key: String): String = localize(key)
    fun text(key: String): String = localize(key)

    /** The names lookup (CopyDialogContent's nameMatches), the document status, the source (DocumentSections' proMode) and the names text. */
    @JvmField val nameMatches = lookupResultFlow
    @JvmField val state = status
    @JvmField val proMode = sourceFlow
    @JvmField val names = namesText
}
