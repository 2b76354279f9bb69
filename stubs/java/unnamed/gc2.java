package unnamed;

/**
 * Stands in for kotlinx.serialization.encoding.Encoder: s encodeString, m encodeLong, i encodeInline,
 * f encodeDouble, b encodeBoolean.
 */
public interface gc2 {
    void s(String value);

    void m(long value);

    gc2 i(j62 descriptor);

    void f(double value);

    void b(boolean value);
}
