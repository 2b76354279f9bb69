// Stands in for Compose UI semantics as the scroll node and the screens write it: SemanticsPropertyReceiver,
// SemanticsPropertyKey, the keys it sets (SemanticsKeys), the delegate property table
// (SemanticsDelegates.properties, PropertyRef) and ScrollAxisRange.
package unnamed

class SemanticsPropertyKey(@JvmField val name: String) {
    override fun toString() = "SemanticsPropertyKey: $name"
}

interface SemanticsPropertyReceiver {
    fun set(key: SemanticsPropertyKey, value: Any?)
}

object SemanticsKeys {
    @JvmField val isTraversalGroup = SemanticsPropertyKey("IsTraversalGroup")
    @JvmField val horizontalScrollAxisRange = SemanticsPropertyKey("HorizontalScrollAxisRange")
    @JvmField val verticalScrollAxisRange = SemanticsPropertyKey("VerticalScrollAxisRange")
    @JvmField val heading = SemanticsPropertyKey("Heading")
}

/** A reference to one of the semantics delegate properties, by its place in the table (also `jz0`). */
open class PropertyRef(@JvmField val index: Int)

/** The semantics delegate table; `q52.a` under its compiled name. */
object SemanticsDelegates {
    @JvmField val properties: Array<out PropertyRef> = q52.a
}

/** (value, maxValue) as functions of no arguments. */
class ScrollAxisRange(@JvmField val value: Any?, @JvmField val maxValue: Any?)
