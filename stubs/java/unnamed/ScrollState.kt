// Stands in for foundation's ScrollState (`IntWrapper`, also `i22` with the obfuscated field names) and
// the runtime's MutableIntState, kept in real androidx.compose.runtime snapshot state.
package unnamed

import androidx.compose.runtime.mutableIntStateOf

/** An int in a real snapshot state. */
class MutableIntState(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun getIntValue(): Int = state.intValue

    fun setIntValue(value: Int) {
        state.intValue = value
    }

    /** getIntValue */
    fun g(): Int = getIntValue()
}

/** Scroll position, its maximum, the viewport and content sizes. */
open class IntWrapper() {
    @JvmField val valueState = MutableIntState(0)
    @JvmField val maxValueState = MutableIntState(Int.MAX_VALUE)
    @JvmField val viewportSizeState = MutableIntState(0)
    @JvmField val contentSizeState = MutableIntState(0)
    @JvmField val pendingState = MutableValue(false)

    /** ObjectFactory kind 0: a scroll state starting at [initial]. */
    constructor(initial: Int) : this() {
        valueState.setIntValue(initial)
    }
}

/** The scroll state under its obfuscated name: `a` is the value, `f` the maximum. */
class i22 : IntWrapper() {
    @JvmField val a: MutableIntState = valueState
    @JvmField val f: MutableIntState = maxValueState
}
