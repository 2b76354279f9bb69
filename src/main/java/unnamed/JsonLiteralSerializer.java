/*
 * Serializer for JSON literal elements: decoding accepts only an iy0 element, and encoding writes
 * the literal's text as the most specific type it parses as.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class JsonLiteralSerializer implements kz0 {
    public static final JsonLiteralSerializer INSTANCE;
    public static final oq1 descriptor;

    @Override
    public final Object a(i10 decoder) {
        xx0 element = ra0.g(decoder).v0();
        // Any other element kind fails through v60.f, with the element's text and class in the
        // message.
        if (!(element instanceof iy0)) {
            String message = "Unexpected JSON element, expected JsonLiteral, had " + nv1.a(element.getClass());
            throw v60.f(-1, element.toString(), message);
        }
        return (iy0) element;
    }

    @Override
    public final j62 c() {
        return descriptor;
    }

    @Override
    public final void d(gc2 gc, Object value) {
        iy0 literal = (iy0) value;
        String str = literal.h;
        ra0.h(gc);
        // When g is set the text is written with gc.s without any parsing.
        if (literal.g) {
            gc.s(str);
            return;
        }
        // Parsing order decides the output: long first, then i70.d0, then double, then the exact
        // words true or false, else plain text. So 42 is written as a long, 1.5 as a double, and
        // TRUE as text because the match is case-sensitive.
        Number longValue = StringsKt.toLongOrNull(str);
        if (longValue != null) {
            gc.m(longValue.longValue());
            return;
        }
        hq2 unsignedValue = i70.d0(str);
        if (unsignedValue != null) {
            long j = unsignedValue.g;
            gc.i(lq2.b).m(j);
            return;
        }
        Double d = null;
        try {
            if (StringsKt.toDoubleOrNull(str) != null) {
                d = Double.parseDouble(str);
            }
        } catch (NumberFormatException ignored) {
            d = null;
        }
        if (d != null) {
            gc.f(d.doubleValue());
            return;
        }
        Boolean bool = str.equals("true") ? Boolean.TRUE : str.equals("false") ? Boolean.FALSE : null;
        if (bool != null) {
            gc.b(bool.booleanValue());
        } else {
            gc.s(str);
        }
    }

    static {
        JsonLiteralSerializer json = new JsonLiteralSerializer();
        INSTANCE = json;
        descriptor = v60.g("kotlinx.serialization.json.JsonLiteral");
    }
}
