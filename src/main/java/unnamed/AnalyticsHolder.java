package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds one value under both names its readers use: {@code value} (SubmitController) and {@code h}
 * (ActionHandler, VectorAnimation). The signal sink holds the telemetry function, the purchase
 * holder the purchase manager.
 */
public final class AnalyticsHolder {
    public final int kind;
    public final Object value;
    public final Object h;

    public AnalyticsHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.h = value;
    }

    public AnalyticsHolder(Object value, Object unused) {
        this(0, value);
    }

    /** Hands a message to the held function, when it takes one. */
    public void log(Object message) {
        if (value instanceof Function1) {
            ((Function1) value).invoke(message);
        }
    }
}
