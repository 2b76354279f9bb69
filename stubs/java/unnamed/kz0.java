package unnamed;

/** Stands in for kotlinx.serialization.KSerializer: a deserialize, c descriptor, d serialize. */
public interface kz0 {
    Object a(i10 decoder);

    j62 c();

    void d(gc2 encoder, Object value);
}
