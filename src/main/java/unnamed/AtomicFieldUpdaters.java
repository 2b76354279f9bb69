/*
 * Performs atomic writes and compare-and-set updates on fields of m0 and n0 objects through five
 * AtomicReferenceFieldUpdater instances handed in by the caller. G and H publish a next link and a
 * thread with lazySet, while k, l and m run compare-and-set loops on the state, value and head
 * fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends vu0 {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void G(m0 affected, m0 next) {
        // lazySet is an ordered write: earlier writes become visible first, but other threads may
        // see the new link late.
        this.nextUpdater.lazySet(affected, next);
    }

    @Override
    public final void H(m0 affected, Thread thread) {
        this.threadUpdater.lazySet(affected, thread);
    }

    @Override
    public final boolean k(n0 affected, j0 oldValue) {
        // Retries only while the field still holds oldValue; once another thread has stored
        // something else the loop ends and false is returned. k always writes the fixed value
        // j0.b.
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(affected, oldValue, j0.b)) {
                return true;
            }
        } while (this.stateUpdater.get(affected) == oldValue);
        return false;
    }

    @Override
    public final boolean l(n0 affected, Object oldValue, Object newValue) {
        // Same loop as k but writes the caller's newValue; with the field at A, l(x, A, B) stores
        // B and returns true, while l(x, C, B) returns false without writing.
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(affected, oldValue, newValue)) {
                return true;
            }
        } while (this.valueUpdater.get(affected) == oldValue);
        return false;
    }

    @Override
    public final boolean m(n0 affected, m0 oldValue, m0 newValue) {
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(affected, oldValue, newValue)) {
                return true;
            }
        } while (this.headUpdater.get(affected) == oldValue);
        return false;
    }
}
