/*
 * Ripple settings whose only stored value is a color fixed to fr.g, with value equality on that
 * color.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = fr.g;
    }

    @Override
    public final boolean equals(final Object o) {
        // Colors are compared through hq2.a rather than with ==.
        return this == o || (o instanceof RippleConfiguration && hq2.a(this.color, ((RippleConfiguration)o).color));
    }

    @Override
    public final int hashCode() {
        // Hashes the color and multiplies by 31. For example, a color hashing to 2 gives 62.
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is always printed as null because no alpha is stored.
        return "RippleConfiguration(color=" + fr.h(this.color) + ", rippleAlpha=null)";
    }
}
