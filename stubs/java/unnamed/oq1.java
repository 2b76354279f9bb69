package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stands in for a kotlinx SerialDescriptor (see j62): it carries the real descriptor. */
public final class oq1 implements j62 {
    public final SerialDescriptor descriptor;

    public oq1(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return descriptor.toString();
    }
}
