/*
 * Element that creates and updates o11 nodes carrying one shared content value. d() builds a new
 * node holding content, and f() writes content into an existing node, so a reused node ends up the
 * same as a new one. Equality is by identity of content, and hashCode is consistent with it
 * because identical contents hash alike.
 */
package unnamed;

final class ComposableHolder extends ia1 {
    public final qi0 content;

    public ComposableHolder(final qi0 content) {
        this.content = content;
    }

    @Override
    public final da1 d() {
        final o11 node = new o11();
        node.u = this.content;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares content by reference, not with equals, so two holders wrapping equal but
        // distinct objects count as different.
        return this == o || (o instanceof ComposableHolder && this.content == ((ComposableHolder)o).content);
    }

    @Override
    public final void f(final da1 node) {
        ((o11)node).u = this.content;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }
}
