package unnamed;

/** Stands in for kotlinx.serialization.descriptors.SerialDescriptor; oq1 carries the real one. */
public interface j62 {
}
