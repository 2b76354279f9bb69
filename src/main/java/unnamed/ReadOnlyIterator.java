/*
 * Iterator that decodes a stream of elements lazily, decoding one element from the shared owner on
 * each next() call. hasNext only inspects owner.v(), so the caller must call next between hasNext
 * checks for the iteration to advance.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, dz0 {
    public final gx0 kind;
    public final lt1 owner;
    public final kz0 source;

    public ReadOnlyIterator(final gx0 kind, final lt1 owner, final kz0 source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        // Iteration ends once owner.v() returns 10.
        return this.owner.v() != 10;
    }

    @Override
    public final Object next() {
        final kz0 source = this.source;
        // A new fc2 decoder is built for every element from the current kind, the OBJ mode, the
        // owner and source's descriptor, then told to decode one value of source.
        final j62 descriptor = source.c();
        final gx0 kind = this.kind;
        final rx2 obj = rx2.OBJ;
        final lt1 owner = this.owner;
        final fc2 decoder = new fc2(kind, obj, owner, descriptor);
        return decoder.a(source);
    }

    @Override
    public final void remove() {
        // The iteration can only be read, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
