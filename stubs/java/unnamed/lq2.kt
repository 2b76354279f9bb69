// Stands in for kotlinx.serialization's ULong serializer: b is its descriptor.
package unnamed

import kotlinx.serialization.builtins.serializer

object lq2 {
    @JvmField
    val b: j62 = oq1(ULong.serializer().descriptor)
}
