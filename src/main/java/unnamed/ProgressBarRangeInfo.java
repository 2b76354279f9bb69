/*
 * Holds only a ValueRange. The current value and step count are fixed at zero and appear only in
 * the hash and the string form. Equality depends on the range alone.
 */
package unnamed;

public final class ProgressBarRangeInfo {

    /**
     * Shared default built on a new ValueRange.
     */
    public static final ProgressBarRangeInfo Default = new ProgressBarRangeInfo(new ValueRange());
    public final ValueRange range;

    public ProgressBarRangeInfo(ValueRange range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            Diagnostics.throwIllegalArgument("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        return this.range.equals(progressBarRangeInfo.range);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the result is range.hashCode() * 31; a range hash of 5
        // gives 155.
        return (this.range.hashCode() + (Float.hashCode(0.0f) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
