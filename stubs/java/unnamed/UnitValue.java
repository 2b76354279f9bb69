package unnamed;

/**
 * Stands in for kotlin.Unit, which is final, so its other names dr2 and UnitResult extend this
 * class. Files read it as a typed field (UnitValue.INSTANCE, dr2.a, UnitResult.empty).
 */
public class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
