/*
 * Wraps a script engine that is loaded on first use and runs named submit-core.js functions. Each
 * public method goes through ensureEngine, calls one function and turns the returned string into a
 * typed value with the shared json instance, falling back to a default result when the call
 * returns no string. inspectDocument first reads the ZIP central directory itself and refuses
 * oversized XML content before handing the bytes to the script. close drops the cached engine, so
 * a later call loads the script again.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Calls the functions of submit-core.js; the script is loaded once and must report api 2. */
class ScriptBridge(private val loader: ScriptLoader) : AutoCloseable {
    /**
     * Stays null until ensureEngine loads a script with api 2; close resets it to null.
     */
    private var engine: JsBridge? = null
    private val mutex = CompletionLatch()

    /** Runs `inspect(zip, packageMime)` and parses the result into a typed summary. */
    suspend fun inspectDocument(zip: ByteArray, packageMime: String): DocumentInspection {
        val sizes = sizesByName(zip) ?: return DocumentInspection.Empty
        // Only names ending in .xml or .rels count, in any letter case; word/document.xml at
        // 5,000,000 plus _rels/.rels at 1,000 gives 5,001,000, and images add nothing.
        val declared = sizes.entries.sumOf { (name, size) ->
            size.takeIf { name.lowercase().run { endsWith(".xml") || endsWith(".rels") } } ?: 0L
        }
        // The limit 12,582,912 is 12 × 1024 × 1024 bytes, so a sum of 13,000,000 returns TooLarge
        // carrying that sum without running the script.
        if (declared > 12_582_912L) return DocumentInspection.TooLarge(declared)

        val raw = ensureEngine().call("inspect", zip, packageMime) as? String
            ?: return DocumentInspection.Empty
        // A reply that does not parse as a status is still decoded as a DetailItem; only an
        // explicit ok of false yields Empty.
        val status = runCatching { json.decodeFromString(StatusResponse.serializer(), raw) }.getOrNull()
        if (status != null && !status.ok) return DocumentInspection.Empty
        return DocumentInspection.Result(json.decodeFromString(DetailItem.serializer(), raw))
    }

    /** Runs `copy(request)` and parses the clipboard payload. */
    suspend fun copyDocument(req: CopyRequest): CopyOutcome {
        val raw = ensureEngine().call(
            "copy",
            json.encodeToString(CopyRequest.serializer(), req),
        ) as? String ?: return CopyOutcome.Unchanged
        val response = runCatching { json.decodeFromString(CopyResponse.serializer(), raw) }.getOrNull()
            ?: return CopyOutcome.Unchanged

        // A payload is used only when ok is true and the payload is non-null; otherwise the mode
        // picks the fallback, and a null or unknown mode gives Unchanged.
        if (response.ok) {
            response.payload?.let { return CopyOutcome.Synthesized(it) }
        }

        return when (response.mode) {
            "words" -> CopyOutcome.InstallWordsFallback
            "none" -> CopyOutcome.EntitiesUnchanged
            else -> CopyOutcome.Unchanged
        }
    }

    override fun close() {
        engine?.close()
        engine = null
    }

    // Sums the uncompressed sizes per entry name from the ZIP central directory; null when it can't be read.
    private fun sizesByName(zip: ByteArray): Map<String, Long>? {
        // 22 bytes is the fixed size of the end-of-central-directory record, so anything shorter
        // cannot hold one.
        if (zip.size < 22) return null

        var eocd = -1
        // 65557 is 22 plus the largest 16-bit comment length of 65535, so the backward scan covers
        // every place the record can start.
        val min = maxOf(0, zip.size - 65557)
        for (pos in zip.size - 22 downTo min) {
            if (ZipReader.readU32(zip, pos) == 0x06054b50L) {
                // The comment length sits at offset 20; a match counts only if its comment fits in
                // the array, which skips signature bytes that happen to appear inside a comment.
                val length = ZipReader.readU16(zip, pos + 20)
                if (pos + 22 + length <= zip.size) {
                    eocd = pos
                    break
                }
            }
        }
        if (eocd < 0) return null

        // Offsets 10, 12 and 16 hold the entry count, the directory size and the directory offset.
        var entryCount = ZipReader.readU16(zip, eocd + 10)
        var centralSize = ZipReader.readU32(zip, eocd + 12)
        var centralOffset = ZipReader.readU32(zip, eocd + 16)
        // A saturated value means the real one is stored in the ZIP64 record, found through the
        // locator 20 bytes before this record; that record needs 56 bytes and holds the count at
        // 32, the size at 40 and the offset at 48.
        if (entryCount == 0xFFFFL || centralSize == 0xFFFFFFFFL || centralOffset == 0xFFFFFFFFL) {
            val locatorOffset = eocd - 20
            if (locatorOffset < 0 || ZipReader.readU32(zip, locatorOffset) != 0x07064b50L) return null
            val zip64Offset = ZipReader.readU64(zip, locatorOffset + 8)?.takeIf { it >= 0 } ?: return null
            if (zip64Offset + 56 > zip.size) return null
            val zip64 = zip64Offset.toInt()
            if (ZipReader.readU32(zip, zip64) != 0x06064b50L) return null
            entryCount = ZipReader.readU64(zip, zip64 + 32) ?: return null
            centralSize = ZipReader.readU64(zip, zip64 + 40)?.takeIf { it >= 0 } ?: return null
            centralOffset = ZipReader.readU64(zip, zip64 + 48)?.takeIf { it >= 0 } ?: return null
        }
        if (centralOffset < 0 || centralSize < 0 || centralOffset + centralSize > zip.size) return null

        val result = linkedMapOf<String, Long>()
        var pos = centralOffset.toInt()
        // The count is capped at Int.MAX_VALUE, and the loop returns null at the first header that
        // is out of range or has the wrong signature.
        repeat(if (entryCount > Int.MAX_VALUE) Int.MAX_VALUE else entryCount.toInt()) {
            if (pos + 46 > zip.size || ZipReader.readU32(zip, pos) != 0x02014b50L) return null
            val compressedSize = ZipReader.readU32(zip, pos + 20)
            val uncompressedSize = ZipReader.readU32(zip, pos + 24)
            val nameLength = ZipReader.readU16(zip, pos + 28).toInt()
            val extraLength = ZipReader.readU16(zip, pos + 30).toInt()
            val commentLength = ZipReader.readU16(zip, pos + 32).toInt()
            val nameStart = pos + 46
            val extraStart = nameStart + nameLength
            if (extraStart + extraLength + commentLength > zip.size) return null
            val name = String(zip, nameStart, nameLength, Charsets.UTF_8)
            var resolvedSize = uncompressedSize
            // The ZIP64 extra field has id 1, and its first 8 bytes hold the uncompressed size.
            if (resolvedSize == 0xFFFFFFFFL) {
                var extraPos = extraStart
                while (extraPos + 4 <= extraStart + extraLength) {
                    val id = ZipReader.readU16(zip, extraPos).toInt()
                    val size = ZipReader.readU16(zip, extraPos + 2).toInt()
                    if (id == 1 && size >= 8) {
                        resolvedSize = ZipReader.readU64(zip, extraPos + 4) ?: return null
                        // The ZIP64 compressed size follows and must be readable as well.
                        if (compressedSize == 0xFFFFFFFFL && size >= 16) {
                            ZipReader.readU64(zip, extraPos + 12) ?: return null
                        }
                        break
                    }
                    extraPos += 4 + size
                }
            }
            if (resolvedSize == 0xFFFFFFFFL) return null
            // Repeated names add up, so two entries named a.xml of 10 and 20 bytes give 30.
            result[name] = (result[name] ?: 0L) + resolvedSize
            // The next header starts after the 46 fixed bytes plus the name, extra field and
            // comment.
            pos = nameLength + 46 + extraLength + commentLength + pos
        }
        return result
    }

    private suspend fun ensureEngine(): JsBridge {
        // The check and the load run between acquire and release, and release sits in finally, so
        // a failed load or a failed api check still releases the latch.
        mutex.acquire()
        try {
            engine?.let { return it }
            val loaded = loader.load()
            val api = (loaded.get("api") as? Number)?.toInt()
            // A script with another api, or none, is disposed and the call throws
            // IllegalStateException; engine stays null, so the next call loads again.
            if (api != 2) {
                ScriptHost.dispose(loaded)
                error("submit-core.js is api $api, not 2")
            }
            engine = loaded
            return loaded
        } finally {
            mutex.release()
        }
    }

    /** Runs `identity(list)` and parses the result. */
    suspend fun echoList(list: ArrayList<String>): ResultGroup? {
        // The list goes to the script as a JSON array string.
        val raw = json.encodeToString(
            ListSerializer(String.serializer()),
            list,
        )
        val out = ensureEngine().call("identity", raw) as? String ?: return null
        return json.decodeFromString(ResultGroup.serializer(), out)
    }

    /** Runs `paragraph(index)`. */
    suspend fun paragraphText(index: Int): String? = ensureEngine().call("paragraph", index) as? String

    /** Runs `strings(expected)` and parses the returned string map. */
    suspend fun extractStrings(expected: String): Map<String, String> {
        // Unlike the other calls, a missing result here throws instead of returning a default.
        val raw = ensureEngine().call("strings", expected) as? String
            ?: error("strings returned null")
        return json.decodeFromString(
            MapSerializer(String.serializer(), String.serializer()),
            raw,
        )
    }

    /** Runs `takeCopy()` and returns the copied bytes. */
    suspend fun exportCopy(): ByteArray? =
        ensureEngine().call("takeCopy") as? ByteArray

    /** Runs `languageFor(text)`; falls back to "en". */
    suspend fun detectLanguage(text: String): String =
        ensureEngine().call("languageFor", text) as? String ?: "en"

    companion object {
        val json = Json(builderAction = JsonConfig)
    }
}
