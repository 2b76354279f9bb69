// Stands in for Compose ui-graphics colour packing as Color.java and its callers use it: ContentUtils'
// Color(long)/Color(int)/Color(r, g, b, a, space) factories (and its Arrangement.Start), the colour
// space table (ColorSpaceTable, ColorSpaceInfo), HalfFloat, the connector cache (ConnectorCache,
// IntObjectMap, ColorConnector, ComposeSupport.connect) and `fr`, the boxed Color under its obfuscated
// name with the Color companion's constants.
package unnamed

/** A colour space: its id in the packed colour and its name. */
class ColorSpaceInfo(@JvmField val id: Int, @JvmField val name: String) {
    override fun toString() = name
}

object ColorSpaceTable {
    /** The D65 white point (x, y). */
    @JvmField val whitePoint = floatArrayOf(0.31271f, 0.32902f)
    @JvmField val srgb = ColorSpaceInfo(0, "sRGB IEC61966-2.1")
    @JvmField val unspecified = ColorSpaceInfo(16, "None")

    /** Colour spaces by id: the packed colour's low 6 bits index this. */
    @JvmField val byId: Array<ColorSpaceInfo?> = arrayOfNulls<ColorSpaceInfo>(64).also {
        it[srgb.id] = srgb
        it[unspecified.id] = unspecified
    }
}

object HalfFloat {
    /** Added to a subnormal half's mantissa bits (as the float 0.5 + m * 2^-24) and taken off again. */
    @JvmField val denormalOffset = 0.5f

    /** The half-precision bits of [value], rounded to nearest even. */
    @JvmStatic
    fun fromFloat(value: Float): Int {
        val bits = value.toRawBits()
        val sign = (bits ushr 16) and 0x8000
        val exponent = (bits ushr 23) and 0xff
        val mantissa = bits and 0x7fffff
        if (exponent == 0xff) return sign or 0x7c00 or (if (mantissa != 0) 0x200 else 0)
        val e = exponent - 127 + 15
        if (e >= 0x1f) return sign or 0x7c00
        if (e <= 0) {
            if (e < -10) return sign
            val m = mantissa or 0x800000
            val shift = 14 - e
            var half = m ushr shift
            val rest = m and ((1 shl shift) - 1)
            val halfway = 1 shl (shift - 1)
            if (rest > halfway || (rest == halfway && (half and 1) != 0)) half++
            return sign or half
        }
        var half = (e shl 10) or (mantissa ushr 13)
        val rest = mantissa and 0x1fff
        if (rest > 0x1000 || (rest == 0x1000 && (half and 1) != 0)) half++
        return sign or half
    }
}

/** Converts a packed colour from one colour space to another. */
fun interface ColorConnector {
    fun transform(color: Long): Long
}

/** An int-keyed map (androidx.collection's MutableIntObjectMap as the connector cache uses it). */
class IntObjectMap {
    private val map = HashMap<Int, Any?>()

    fun get(key: Int): Any? = map[key]

    fun set(key: Int, value: Any?) {
        map[key] = value
    }
}

object ConnectorCache {
    @JvmField val cache = IntObjectMap()
}

object ContentUtils {
    /** The text field's tap: focus it, or show the keyboard. Its nodes are never attached, so there is nothing to focus. */
    @JvmStatic fun C(node: da1) {}

    /** Arrangement.Start */
    @JvmField val start: id = Arrangement(0f)
    @JvmField val e: id = start
    @JvmField val defaultArrangement: id = start

    /** Color(0xAARRGGBB) in sRGB. */
    @JvmStatic fun colorFromLong(argb: Long): Long = (argb and 0xffffffffL) shl 32

    @JvmStatic fun colorFromInt(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32

    /** Color(red, green, blue, alpha, colorSpace): 8-bit channels for sRGB, half floats otherwise. */
    @JvmStatic
    fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpaceInfo): Long {
        if (space.id == ColorSpaceTable.srgb.id) {
            fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
            val argb = (channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)
            return colorFromInt(argb)
        }
        val a = (alpha.coerceIn(0f, 1f) * 1023f + 0.5f).toLong()
        return (HalfFloat.fromFloat(red).toLong() and 0xffffL shl 48) or
            (HalfFloat.fromFloat(green).toLong() and 0xffffL shl 32) or
            (HalfFloat.fromFloat(blue).toLong() and 0xffffL shl 16) or
            ((a and 0x3ffL) shl 6) or (space.id.toLong() and 0x3fL)
    }

    // Its stdlib, kotlinx and app members: trim, Job + dispatcher, a version name's update channel.
    @JvmStatic fun normalize(text: String): String = text.trim()

    @JvmStatic fun combine(job: JobHandle, dispatcher: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext = job.job + dispatcher

    @JvmStatic fun toVersion(versionName: String): UpdateChannel = UpdateChannel.of(versionName)
}

/** The boxed Color: `a` is the packed value; the statics are Color's constants and helpers. */
class fr(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is fr && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = Color.toString(a)

    companion object {
        /** Black */
        @JvmField val b: Long = ContentUtils.colorFromLong(0xff000000L)

        /** Transparent */
        @JvmField val f: Long = ContentUtils.colorFromInt(0)

        /** Unspecified */
        @JvmField val g: Long = ContentUtils.colorOf(0f, 0f, 0f, 0f, ColorSpaceTable.unspecified)

        /** copy(alpha) */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color.copy(alpha, color)

        /** toString */
        @JvmStatic fun h(color: Long): String = Color.toString(color)
    }
}
