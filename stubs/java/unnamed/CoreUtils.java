package unnamed;

/**
 * Stands in for a merged helper class. Its library member: decodeBase64 is Okio's
 * ByteString.decodeBase64 (base64 or base64url), the bytes or null. Its Compose members are the
 * snapshot calls Snapshot.withoutReadObservation is built from (current snapshot, make current
 * without observation, restore), handed on to the real androidx.compose.runtime snapshot system.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static byte[] decodeBase64(String text) {
        okio.ByteString bytes = okio.ByteString.decodeBase64(text);
        return bytes == null ? null : bytes.toByteArray();
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.of(androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot());
    }

    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.of(androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(Snapshot.real(snapshot)));
    }

    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, kotlin.jvm.functions.Function1 readObserver) {
        androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(Snapshot.real(snapshot), Snapshot.real(previous), readObserver);
    }
}
