package unnamed;

import java.util.AbstractList;

/**
 * Stands in for protobuf's AbstractProtobufList (protobuf is not served): a list that can be made
 * read-only; mutators call ensureMutable first.
 */
public abstract class MutableListBase extends AbstractList {
    public boolean isMutable;

    public MutableListBase(boolean mutable) {
        this.isMutable = mutable;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
