// Stands in for kotlinx.serialization's primitive-array serializer internals that IntArrayAdapter
// (UIntArraySerializer) uses (PrimitiveArrayAdapter, its base, is in Java): the builder
// (PrimitiveArrayBuilder, UnsignedIntArrayBuilder = UIntArrayBuilder), UIntArray (UnsignedIntArray)
// and the element serializer (ValueSerializer, UnsignedIntSerializer = UInt.serializer(), which it is).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

interface ValueSerializer : KSerializer<Any?>

@Suppress("UNCHECKED_CAST")
object UnsignedIntSerializer : ValueSerializer, KSerializer<Any?> by (UInt.serializer() as KSerializer<Any?>)

abstract class PrimitiveArrayBuilder {
    @JvmField
    var position: Int = 0

    abstract fun ensureCapacity(requiredCapacity: Int)

    companion object {
        @JvmStatic
        fun ensureCapacityForNext(builder: PrimitiveArrayBuilder) = builder.ensureCapacity(builder.position + 1)
    }
}

class UnsignedIntArrayBuilder : PrimitiveArrayBuilder() {
    @JvmField
    var buffer: IntArray = IntArray(0)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }
}

class UnsignedIntArray(@JvmField val storage: IntArray)

/** CompositeDecoder: decodeInlineElement. */
interface ElementDecoder {
    fun decodeInlineElement(descriptor: j62, index: Int): InlineDecoder

    /** Decoder: decodeInt. */
    interface InlineDecoder {
        fun decodeInt(): Int
    }
}

/** CompositeEncoder: encodeInlineElement. */
interface ElementEncoder {
    fun encodeInlineElement(descriptor: j62, index: Int): InlineEncoder

    /** Encoder: encodeInt. */
    interface InlineEncoder {
        fun encodeInt(value: Int)
    }
}
