package unnamed;

/** Stands in for kotlinx.serialization.encoding.Decoder; a is decodeSerializableValue. */
public interface i10 {
    default Object a(kz0 deserializer) {
        return deserializer.a(this);
    }
}
