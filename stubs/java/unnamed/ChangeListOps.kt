// Stands in for the Compose runtime's change-list operations as GroupSkipOp and RemoveRangeOp extend
// them: Operation (`GroupOp`: its int/object argument counts, apply), the operation's argument reader
// (`GroupReader`), the slot-table writer (`SlotEditor`), the remember manager (`ForgetTracker`) and what it
// forgets. This composer keeps no slot table and applies no change list, so nothing here is run by it.
package unnamed

abstract class GroupOp(@JvmField val ints: Int, @JvmField val objects: Int, @JvmField val extra: Int) {
    abstract fun apply(reader: GroupReader, applier: NodeApplier, writer: SlotEditor, forget: ForgetTracker, changes: Bookkeeping)
}

interface GroupReader {
    fun intAt(index: Int): Int
}

interface NodeApplier

interface Bookkeeping

/** A remembered value that is told when it leaves the composition. */
interface ForgetObject

interface RememberedObject {
    fun release()
}

interface ForgetTracker {
    fun forget(value: ForgetObject)
}

/** The slot table writer: its gap buffer of groups and slots. */
abstract class SlotEditor {
    @JvmField var currentGroup: Int = 0
    @JvmField var groups: IntArray = IntArray(0)
    @JvmField var slots: Array<Any?> = emptyArray()
    @JvmField var gapStart: Int = 0

    abstract fun skip(count: Int)
    abstract fun groupIndex(anchor: Int): Int
    abstract fun storageIndex(index: Int): Int
    abstract fun slotStart(groupIndex: Int, groups: IntArray): Int
    abstract fun slotEnd(groupIndex: Int, groups: IntArray): Int
    abstract fun removeSlots(start: Int, count: Int, group: Int)
}
