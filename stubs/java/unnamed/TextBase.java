package unnamed;

/**
 * Stands in for kotlinx.serialization.json.JsonPrimitive (see xx0) under TextValue's member names:
 * getText is the content, isEnabled is isString.
 */
public abstract class TextBase extends sy0 {
    public abstract String getText();

    public abstract boolean isEnabled();

    @Override
    public final String a() {
        return getText();
    }

    @Override
    public final boolean b() {
        return isEnabled();
    }
}
