package unnamed;

/** Stands in for kotlinx.serialization.json's asJsonDecoder (g) and asJsonEncoder (h). */
public final class ra0 {
    private ra0() {
    }

    /** Stands in for kotlinx.serialization.json.JsonDecoder; v0 is decodeJsonElement. */
    public interface JsonDecoder extends i10 {
        xx0 v0();
    }

    /** Stands in for kotlinx.serialization.json.JsonEncoder. */
    public interface JsonEncoder extends gc2 {
    }

    public static JsonDecoder g(i10 decoder) {
        if (decoder instanceof JsonDecoder json) {
            return json;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
                + nv1.a(decoder.getClass()));
    }

    /** kotlin.sequences' iterator(block): the sequence builder over a block (FlingController). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static java.util.Iterator<Object> H(Object block) {
        return kotlin.sequences.SequencesKt.iterator((kotlin.jvm.functions.Function2) block);
    }

    public static JsonEncoder h(gc2 encoder) {
        if (encoder instanceof JsonEncoder json) {
            return json;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
                + nv1.a(encoder.getClass()));
    }

    /** Ktor's HttpMessage.contentLength(). */
    public static Long l(io.ktor.http.HttpMessage message) {
        return io.ktor.http.HttpMessagePropertiesKt.contentLength(message);
    }
}
