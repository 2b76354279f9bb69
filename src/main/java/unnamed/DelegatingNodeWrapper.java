/*
 * Adds nothing to NodeWrapper and only passes the wrapped node to the parent constructor.
 */
package unnamed;

public final class DelegatingNodeWrapper extends NodeWrapper {
    public DelegatingNodeWrapper(WrappedNode wrapped) {
        super(wrapped);
    }
}
