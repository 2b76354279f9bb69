package unnamed;

import java.util.ListIterator;

/**
 * Stands in for kotlinx.collections.immutable's AbstractListIterator: a read-only list iterator whose
 * cursor runs from 0 to size; subclasses give next and previous.
 */
public abstract class IteratorBase implements ListIterator {
    public int cursor;
    public int size;

    public IteratorBase(int index, int size) {
        this.cursor = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
