/*
 * Modifier element carrying a layout id string into an l11 node: d creates the node with u set to
 * the id, and f copies the id onto an existing node.
 */
package unnamed;

final class LayoutIdElement extends ia1 {
    public final String layoutId;

    public LayoutIdElement(String layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final da1 d() {
        l11 node = new l11();
        node.u = this.layoutId;
        return node;
    }

    /**
     * Equality and hash depend only on layoutId, so two elements with the same id compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        LayoutIdElement other = (obj instanceof LayoutIdElement ? (LayoutIdElement) obj : null);
        if (other == null) {
            return false;
        }
        return this.layoutId.equals(other.layoutId);
    }

    @Override
    public final void f(da1 da1) {
        ((l11) da1).u = this.layoutId;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ")";
    }
}
