// Stands in for androidx.compose.runtime.snapshots.Snapshot as ScrollableMeasurePolicy names it: a
// handle on the real snapshot.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Snapshot {
    private final androidx.compose.runtime.snapshots.Snapshot real;

    private Snapshot(androidx.compose.runtime.snapshots.Snapshot real) {
        this.real = real;
    }

    static Snapshot of(androidx.compose.runtime.snapshots.Snapshot real) {
        return real == null ? null : new Snapshot(real);
    }

    static androidx.compose.runtime.snapshots.Snapshot real(Snapshot snapshot) {
        return snapshot == null ? null : snapshot.real;
    }

    public Function1 getReadObserver() {
        return real.getReadObserver();
    }
}
