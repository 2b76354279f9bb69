package unnamed;

/** Stands in for kotlinx.serialization.json.JsonLiteral (see xx0): h the content, g isString. */
public final class iy0 extends TextBase {
    public final String h;
    public final boolean g;

    public iy0(String content, boolean isString) {
        this.h = content;
        this.g = isString;
    }

    @Override
    public String getText() {
        return h;
    }

    @Override
    public boolean isEnabled() {
        return g;
    }

    @Override
    public String toString() {
        if (!g) {
            return h;
        }
        StringBuilder sb = new StringBuilder();
        Quoting.appendQuoted(sb, h);
        return sb.toString();
    }
}
