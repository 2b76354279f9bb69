// Stands in for the iterator of kotlin.text's DelimitedRangesSequence (SplitSequence): each step
// asks the transform for the next (index, length) match from the search position and yields the
// range before it; after the last match, or at the limit, the rest of the input.
package unnamed

class SplitIterator(private val sequence: SplitSequence) : Iterator<IntRange> {
    private var nextState = -1
    private var currentStartIndex = 0
    private var nextSearchIndex = 0
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun calcNext() {
        val input = sequence.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        if (sequence.limit > 0 && ++counter >= sequence.limit || nextSearchIndex > input.length) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            @Suppress("UNCHECKED_CAST")
            val match = (sequence.transform as (CharSequence, Int) -> Pair<Int, Int>?)(input, nextSearchIndex)
            if (match == null) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }
}
