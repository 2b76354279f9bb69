/*
 * Holds one pointer's current and previous sample, with optional history, and tracks whether the
 * change has been consumed. A change may point to a parent; while parent is set, isConsumed and
 * consume both defer to it, so every change in that chain reports and records consumption on the
 * topmost one. Both constructors start the two consumed flags equal and the history index at 0
 * unless the longer one overrides them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    public final int type;
    public long historicalIndex;
    public ArrayList historical;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    public boolean consumedFlag;
    public boolean consumedFlagPrevious;
    public final boolean previousPressed;
    public final boolean pressed;
    public PointerInputChange parent;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historicalIndex) {
        // Delegates with consumed false, then attaches the history list and index, which the other
        // constructor leaves null and 0.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.historicalIndex = historicalIndex;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalIndex = 0L;
        // Both flags start from the same consumed value; isConsumed treats either one being set as
        // consumed.
        this.consumedFlag = consumed;
        this.consumedFlagPrevious = consumed;
    }

    public List getHistorical() {
        var historical = this.historical;
        // A null history is reported as the shared qb0.g list rather than null, so callers need no
        // null check.
        return historical!=null ? historical : qb0.g;
    }

    public boolean isConsumed() {
        PointerInputChange parent;
        // Walks up the parent chain, so only the root's own flags decide; this change's flags are
        // ignored while it has a parent.
        if ((parent = this.parent)!=null) {
            return parent.isConsumed();
        }

        return this.consumedFlag || this.consumedFlagPrevious;
    }

    public String toString() {
        String str = z60.G(this.id);
        String str2 = kg1.g(this.position);
        String str3 = kg1.g(this.previousPosition);
        // Goes through isConsumed so the printed state follows the parent chain, not this change's
        // own flags.
        boolean isConsumed = this.isConsumed();
        String str4 = pp1.a(this.type);
        List historical = this.getHistorical();
        String str5 = kg1.g(this.scrollDelta);
        String str6 = kg1.g(this.panOffset);
        return "PointerInputChange(id=" + str + ", uptimeMillis=" + this.uptimeMillis + ", position=" + str2 + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + str3 + ", previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed + ", type=" + str4 + ", historical=" + historical + ", scrollDelta=" + str5 + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + str6 + ')';
    }

    // Consumption is delegated to the parent change when there is one.
    public void consume() {
        PointerInputChange parent;
        if ((parent = this.parent) == null) {
            // Setting both flags keeps isConsumed true for the root and for every child linked to
            // it.
            this.consumedFlag = true;
            this.consumedFlagPrevious = true;
        }
        else if (parent != null) {
            parent.consume();
        }
    }
}
