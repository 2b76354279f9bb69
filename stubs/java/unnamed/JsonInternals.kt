// Stands in for kotlinx.serialization.json internals that the project's copies of kotlinx code name:
// lt1 the lexer (AbstractJsonLexer; v is peekNextToken, 10 = end of input), fc2 the streaming decoder
// (StreamingJsonDecoder), rx2 the write mode (WriteMode), dz0 the read-only marker. No served package
// offers them; only the members called are here.
package unnamed

abstract class lt1 {
    abstract fun v(): Byte
}

class fc2(
    @JvmField val json: gx0,
    @JvmField val mode: rx2,
    @JvmField val lexer: lt1,
    @JvmField val descriptor: j62,
) : i10

enum class rx2 {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ,
}

interface dz0 : kotlin.jvm.internal.markers.KMappedMarker
