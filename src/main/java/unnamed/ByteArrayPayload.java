/*
 * Wraps a byte array as an ro0 payload, building its h and i parts from the arguments and
 * reporting b() as always true.
 */
package unnamed;

public final class ByteArrayPayload extends ro0 {
    public final boolean enabled;

    public ByteArrayPayload(final po0 po0, final fq0 fq0, final pq0 pq0, final byte[] bytes) {
        super(po0);
        this.h = new r30(this, fq0, 1);
        this.i = new x10(this, bytes, pq0);
        v60.s(ra0.l(pq0), bytes.length, fq0.a0());
        this.enabled = true;
    }

    @Override
    public final boolean b() {
        return this.enabled;
    }
}
