package unnamed;

/** Stands in for kotlinx.serialization.encoding.CompositeDecoder, the result of ValueDecoder.A (beginStructure). */
public interface lu {
}
