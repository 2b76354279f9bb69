// Stands in for small library types that unused app classes name, origin unknown: ClientHolder
// (ChildNodes' supertype), BaseSpec (DefaultBase's base), Item, ItemBuffer and ItemDefaults (ItemList).
// Only the members called are here.
package unnamed

interface ClientHolder

abstract class BaseSpec(@Suppress("UNUSED_PARAMETER") unused: Int)

open class Item

class ItemBuffer

object ItemDefaults {
    /** Read once for its class initialisation; its value is not used. */
    @JvmField
    val marker: Int = 0
}
