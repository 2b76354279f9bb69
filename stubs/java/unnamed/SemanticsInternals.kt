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

/** A reference to one of the semantics delegate properties, by its place in the table. */
class PropertyRef(@JvmField val index: Int)

object SemanticsDelegates {
    @JvmField val properties: Array<PropertyRef> = Array(14) { PropertyRef(it) }
}

/** (value, maxValue) as functions of no arguments. */
class ScrollAxisRange(@JvmField val value: Any?, @JvmField val maxValue: Any?)
