/*
 * Computes a horizontal cursor offset from a layout and remembers the last result, or, when built
 * from a suspend block, adds up the values that block returns. The single layout field holds
 * either kind and each method casts it, so getCursorOffset needs the first constructor and
 * addOffsetDelta the second.
 */
package unnamed

internal class CursorOffsetCache {
    private val layout: Any
    private var cachedKey: Int = -1
    private var cachedOffset: Float = 0f

    constructor(
        layout: am2,
    ) {
        this.layout = layout
    }

    constructor(
        key: Int,
        parentLayoutCoordinates: suspend (Float) -> Float,
    ) {
        this.layout = parentLayoutCoordinates
        this.cachedKey = key
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun addOffsetDelta(delta: Float) {
        val block = this.layout as suspend (Float) -> Float
        this.cachedOffset += block(delta)
    }

    fun getCursorOffset(
        offset: Int,
        preferBackward: Boolean,
        cacheResult: Boolean,
        useCodePoints: Boolean,
    ): Float {
        val layout = this.layout as am2
        // Line-edge detection only runs when preferBackward is true; otherwise the offset is
        // treated as not being at an edge.
        val isAtLineEdge =
            if (preferBackward) {
                val caretLine = h70.p(layout.f, offset, preferBackward)
                val lineStart = layout.f.getLineStart(caretLine)
                val lineEnd = layout.e(caretLine)
                offset == lineStart || offset == lineEnd
            } else {
                false
            }
        val variant =
            if (useCodePoints) {
                if (isAtLineEdge) 0 else 1
            } else if (isAtLineEdge) {
                2
            } else {
                3
            }
        // Packs the offset and the two flags into one key, so each flag combination at an offset
        // caches separately; for example offset 5 with variant 2 gives 22.
        val cacheKey = offset * 4 + variant

        if (this.cachedKey == cacheKey) {
            return this.cachedOffset
        }

        val offset2 =
            if (useCodePoints) {
                layout.i(offset, preferBackward)
            } else {
                layout.j(offset, preferBackward)
            }
        // Without cacheResult the value is returned, but the previous cache entry is kept.
        if (cacheResult) {
            this.cachedKey = cacheKey
            this.cachedOffset = offset2
        }
        return offset2
    }
}
