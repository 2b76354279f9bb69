/*
 * Value wrapper around a single horizontal alignment, with equality, hashing and a toString that
 * all delegate to that alignment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalAlignment {
    public final l3 horizontal;

    /**
     * The parameter is an eh but is stored as l3, so eh must be assignable to l3.
     */
    public HorizontalAlignment(final eh horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof HorizontalAlignment && Intrinsics.areEqual(this.horizontal, ((HorizontalAlignment)o).horizontal));
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the field directly, so hashing requires a non-null alignment, unlike
        // equals.
        return this.horizontal.hashCode();
    }

    @Override
    public final String toString() {
        // The text label differs from the class name.
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
