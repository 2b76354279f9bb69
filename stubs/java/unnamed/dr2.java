package unnamed;

/** Stands in for kotlin.Unit (see UnitValue); a is the value. */
public final class dr2 extends UnitValue {
    public static final dr2 a = new dr2();

    private dr2() {
    }
}
