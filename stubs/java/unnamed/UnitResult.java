package unnamed;

/** Stands in for kotlin.Unit (see UnitValue), as SettingsNavLambda names it. */
public final class UnitResult extends UnitValue {
    public static final UnitResult empty = new UnitResult();

    private UnitResult() {
    }
}
