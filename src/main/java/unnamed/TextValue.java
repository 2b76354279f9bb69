/*
 * Immutable pair of text and an enabled flag. The constructor stores text.toString(), so a null
 * argument throws a NullPointerException. Equality and hashing use both fields, and toString
 * quotes the text only when enabled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends TextBase {
    public final boolean enabled;
    public final String text;

    public TextValue(final Object text, final boolean enabled) {
        super();
        this.enabled = enabled;
        this.text = text.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Equal only to another instance of exactly TextValue with the same flag and equal text.
     * Intrinsics.areEqual compares the strings with equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null) {
                if (TextValue.class == o.getClass()) {
                    final TextValue text = (TextValue)o;
                    if (this.enabled == text.enabled) {
                        final String text2 = this.text;
                        final String text3 = text.text;
                        if (Intrinsics.areEqual(text2, text3)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. For enabled text "a" this is 1231 *
     * 31 + 97, which is 38258.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) * 31 + this.text.hashCode();
    }

    /**
     * Enabled values pass through Quoting.appendQuoted into a fresh builder. Disabled values
     * return the stored text itself.
     */
    @Override
    public final String toString() {
        String s;
        if (this.enabled) {
            final StringBuilder sb = new StringBuilder();
            Quoting.appendQuoted(sb, this.text);
            s = sb.toString();
        }
        else {
            s = this.text;
        }
        return s;
    }
}
