package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** Stands in for kotlinx.serialization.json's printQuoted: the string as a quoted JSON string. */
public final class Quoting {
    private Quoting() {
    }

    public static void appendQuoted(StringBuilder sb, String value) {
        sb.append(JsonElementKt.JsonPrimitive(value));
    }
}
