/*
 * Singleton holder whose weightModifier builds a new k21 with 1.0f and true on every call, so
 * callers never share a modifier instance.
 */
package unnamed;

public final class WeightModifiers {
    public static final WeightModifiers INSTANCE;

    static {
        INSTANCE = new WeightModifiers();
    }

    public static Modifier weightModifier() {
        return new k21(1.0f, true);
    }
}
