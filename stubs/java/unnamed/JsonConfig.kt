// Stands in for kotlinx.serialization.json names LicenseVerifier uses: ConfigLambda is the Json { }
// builder block, JsonElementStatics.descriptor JsonNull's descriptor, read (and unused) where a
// primitive's content is taken. (Written in step 6 for LicenseVerifier; the kotlinx names belong to
// step 2.)
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonNull

/**
 * A Json { } block. Kind 20 is LicenseVerifier's, which only parses text to JSON elements, where no
 * setting makes a difference, so it sets nothing.
 */
class ConfigLambda(@JvmField val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
    }
}

class DescriptorRef(@JvmField val descriptor: SerialDescriptor) : j62

object JsonElementStatics {
    @JvmField
    val descriptor: DescriptorRef = DescriptorRef(JsonNull.serializer().descriptor)
}
