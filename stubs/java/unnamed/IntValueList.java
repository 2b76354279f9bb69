package unnamed;

/** Stands in for protobuf's Internal.IntList: copyWithCapacity is mutableCopyWithCapacity. */
public interface IntValueList {
    IntValueList copyWithCapacity(int capacity);
}
