/*
 * Wraps a 64-bit packed color and provides static helpers that read it straight from the raw long.
 * The low 6 bits are an index into ColorSpaceTable.byId, and whether they are zero decides the
 * channel layout: 8-bit integer channels, or 16-bit half-float color channels with a 10-bit alpha.
 * Each channel getter repeats that same test before decoding. copy rebuilds a color with a new
 * alpha, and convert moves a color into another space through a ColorConnector that is cached per
 * id pair in the shared ConnectorCache. Instances compare and hash by the packed long alone.
 */
package unnamed;

public final class Color {
    public static final int $stable;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unspecified;
    /**
     * Packed color: bits 0 to 5 hold the color space id, and the upper bits hold the channels in
     * the layout that id selects.
     */
    public final long value;

    static {
        $stable = 0;
        Black = ContentUtils.colorFromLong(4278190080L);
        // the remaining predefined colors are created but not kept
        ContentUtils.colorFromLong(4282664004L);
        ContentUtils.colorFromLong(4287137928L);
        ContentUtils.colorFromLong(4291611852L);
        White = ContentUtils.colorFromLong(4294967295L);
        Red = ContentUtils.colorFromLong(4294901760L);
        ContentUtils.colorFromLong(4278255360L);
        Blue = ContentUtils.colorFromLong(4278190335L);
        ContentUtils.colorFromLong(4294967040L);
        ContentUtils.colorFromLong(4278255615L);
        ContentUtils.colorFromLong(4294902015L);
        // Built from the int 0, so every packed channel bit is clear.
        Transparent = ContentUtils.colorFromInt(0);
        float[] whitePoint = ColorSpaceTable.whitePoint;
        // All four components are zero, tagged with the ColorSpaceTable.unspecified space.
        Unspecified = ContentUtils.colorOf(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceTable.unspecified);
    }

    public Color(long value) {
        this.value = value;
    }

    /**
     * Reads the source space from the value's own id bits, obtains a connector from that space to
     * target, and lets the connector produce the converted packed value.
     */
    public static final long convert(long value, ColorSpaceInfo target) {
        ColorSpaceInfo source = getColorSpace(value);
        int sourceId = source.id;
        int targetId = target.id;
        ColorConnector connector;
        // The OR is negative when either id is negative; that pair is connected fresh on each call
        // and never cached.
        if ((sourceId | targetId) < 0) {
            connector = ComposeSupport.connect(source, target);
        } else {
            // connectors are cached by the pair of color space ids
            IntObjectMap cache = ConnectorCache.cache;
            // Shift binds tighter than OR, so the key is sourceId | (targetId << 6); for example,
            // source 1 and target 2 give 1 | 128 = 129.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ComposeSupport.connect(source, target);
                cache.set(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(value);
    }

    /**
     * Decodes red, green and blue in the value's own space and repacks them with the given alpha,
     * so the space and the color channels carry over.
     */
    public static long copy(float alpha, long value) {
        return ContentUtils.colorOf(getRed(value), getGreen(value), getBlue(value), alpha, getColorSpace(value));
    }

    /**
     * With space id 0, alpha is the top byte over 255, so a byte of 255 gives 1.0; otherwise it is
     * bits 6 to 15 over 1023, so 1023 gives 1.0.
     */
    public static final float getAlpha(long value) {
        float component;
        float max;
        if ((0x3fL & value) == 0L) {
            component = (float) ResultUtils.toUnsignedDouble(value >>> 56 & 0xffL);
            max = 255.0F;
        } else {
            component = (float) ResultUtils.toUnsignedDouble(value >>> 6 & 0x3ffL);
            max = 1023.0F;
        }
        return component / max;
    }

    /**
     * With space id 0, blue is bits 32 to 39 over 255; otherwise it is the half float in bits 16
     * to 31.
     */
    public static final float getBlue(long value) {
        if ((0x3fL & value) == 0L) {
            return (float) ResultUtils.toUnsignedDouble(value >>> 32 & 0xffL) / 255.0F;
        }
        // decode the 16-bit float component
        short half = (short) (int) (value >>> 16 & 0xffffL);
        // Half-float fields: sign in bit 15, a 5-bit exponent in bits 10 to 14, and a 10-bit
        // mantissa in bits 0 to 9.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            // A zero exponent with a nonzero mantissa is a subnormal half, rebuilt by subtracting
            // HalfFloat.denormalOffset from a float made of the mantissa bits, with the sign then
            // applied.
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            // Exponent and mantissa both zero give a zero that keeps its sign.
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 maps to the float's all-ones exponent 255, which means infinity when the
            // mantissa is zero; a nonzero mantissa also gets bit 22 set.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Adding 112 rebiases from the half bias of 15 to the float bias of 127; half 1.0
                // has exponent 15 and mantissa 0, which becomes exponent 127 and bits 0, giving
                // 1.0f.
                exponent += 112;
            }
        }
        // Shifting the sign left by 16 moves it from bit 15 to bit 31, the float sign bit.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * The index is always 0 to 63, so byId needs an entry at every id a packed value can carry.
     */
    public static final ColorSpaceInfo getColorSpace(long value) {
        float[] whitePoint = ColorSpaceTable.whitePoint;
        return ColorSpaceTable.byId[(int) (value & 0x3fL)];
    }

    /**
     * Same layout test as getBlue: green is bits 40 to 47 over 255, or the half float in bits 32
     * to 47.
     */
    public static final float getGreen(long value) {
        if ((0x3fL & value) == 0L) {
            return (float) ResultUtils.toUnsignedDouble(value >>> 40 & 0xffL) / 255.0F;
        }
        // decode the 16-bit float component
        short half = (short) (int) (value >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Red is bits 48 to 55 over 255, or the half float in bits 48 to 63.
     */
    public static final float getRed(long value) {
        if ((0x3fL & value) == 0L) {
            return (float) ResultUtils.toUnsignedDouble(value >>> 48 & 0xffL) / 255.0F;
        }
        // decode the 16-bit float component
        short half = (short) (int) (value >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalOffset;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Produces text such as Color(1.0, 0.0, 0.0, 1.0, name), with the channels decoded in the
     * color's own space.
     */
    public static String toString(long value) {
        float red = getRed(value);
        float green = getGreen(value);
        float blue = getBlue(value);
        float alpha = getAlpha(value);
        String name = getColorSpace(value).name;
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ", " + name + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Two colors are equal only when their packed longs match bit for bit, so the same
        // channels in different spaces are not equal.
        if (obj instanceof Color) {
            long other = ((Color) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return toString(value);
    }
}
