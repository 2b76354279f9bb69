/*
 * Adapts UnsignedIntArray values to the PrimitiveArrayAdapter contract. Writing encodes each
 * element as an int at its index. Reading decodes ints one by one into an UnsignedIntArrayBuilder,
 * which appends each at its running position after making room.
 */
package unnamed;

public final class IntArrayAdapter extends PrimitiveArrayAdapter {
    /**
     * Shared instance whose elements go through UnsignedIntSerializer.
     */
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter(UnsignedIntSerializer.INSTANCE);

    public IntArrayAdapter(ValueSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        return ((UnsignedIntArray) obj).storage.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object obj) {
        UnsignedIntArrayBuilder builder = (UnsignedIntArrayBuilder) obj;
        // Decodes the int at index as an inline element, then grows the builder if needed before
        // appending it at position.
        int element = decoder.decodeInlineElement(descriptor, index).decodeInt();
        PrimitiveArrayBuilder.ensureCapacityForNext(builder);
        builder.buffer[builder.position++] = element;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The builder starts from the existing storage with position at its end, so later reads
        // append after the current elements; capacity is then raised to at least 10.
        int[] values = ((UnsignedIntArray) obj).storage;
        UnsignedIntArrayBuilder builder = new UnsignedIntArrayBuilder();
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyValue() {
        return new UnsignedIntArray(new int[0]);
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object obj, int size) {
        int[] values = ((UnsignedIntArray) obj).storage;
        encoder.getClass();
        // Only the first size elements are written, so size must not exceed the storage length.
        for (int index = 0; index < size; index++) {
            encoder.encodeInlineElement(descriptor, index).encodeInt(values[index]);
        }
    }
}
