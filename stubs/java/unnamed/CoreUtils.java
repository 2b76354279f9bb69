// Stands in for a merged helper class; its Compose members are the snapshot calls
// Snapshot.withoutReadObservation is built from (current snapshot, make current without observation,
// restore), handed on to the real androidx.compose.runtime snapshot system.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.of(androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot());
    }

    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.of(androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(Snapshot.real(snapshot)));
    }

    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Function1 readObserver) {
        androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(Snapshot.real(snapshot), Snapshot.real(previous), readObserver);
    }
}
