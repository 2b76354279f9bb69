// Stands in for the Compose runtime's State / MutableState interfaces under the names the compiled code
// uses (`lk0` is the state a ValueHolder holds), with `SnapshotCell` keeping the value in a real
// androidx.compose.runtime snapshot state.
package unnamed

import androidx.compose.runtime.mutableStateOf

/** A state object: something with a current value. */
interface lk0 {
    fun getValue(): Any?
}

interface StateValue {
    fun getValue(): Any?
}

interface MutableStateValue : StateValue {
    fun setValue(value: Any?)
}

/** One value in a real snapshot state. */
class SnapshotCell(initial: Any?) : lk0 {
    private val state = mutableStateOf(initial)

    override fun getValue(): Any? = state.value

    fun set(value: Any?) {
        state.value = value
    }
}
