package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * Stands in for kotlinx.serialization's PrimitiveArraySerializer, the base of IntArrayAdapter; its
 * descriptor is the real array descriptor over the element serializer's.
 */
public abstract class PrimitiveArrayAdapter {
    public final j62 descriptor;

    public PrimitiveArrayAdapter(ValueSerializer primitiveSerializer) {
        this.descriptor = new oq1(new PrimitiveArrayDescriptor(primitiveSerializer.getDescriptor()));
    }

    public abstract int getSize(Object obj);

    public abstract void readElement(ElementDecoder decoder, int index, Object obj);

    public abstract Object toBuilder(Object obj);

    public abstract Object emptyValue();

    public abstract void writeElements(ElementEncoder encoder, Object obj, int size);
}
