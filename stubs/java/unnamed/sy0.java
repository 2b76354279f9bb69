package unnamed;

/** Stands in for kotlinx.serialization.json.JsonPrimitive (see xx0): a content, b isString. */
public abstract class sy0 implements xx0 {
    public abstract String a();

    public abstract boolean b();
}
