// Stands in for ComposeUiNode's setters under the names the screens read from UpdateApiParser
// (SET_*, *Key, set*): the same four setters as e02. UpdateApiParser picks them up by implementing
// this interface (through one of the interfaces it implements).
package unnamed;

public interface NodeSetterNames {
    NodeSetter SET_MEASURE_POLICY = e02.m;
    NodeSetter SET_LOCALS = e02.l;
    NodeSetter SET_KEY = e02.n;
    NodeSetter SET_MODIFIER = e02.k;
    UpdaterKey policyKey = e02.m;
    UpdaterKey localsKey = e02.l;
    UpdaterKey hashKey = e02.n;
    UpdaterKey modifierKey = e02.k;
    NodeSetter setMeasurePolicy = e02.m;
    NodeSetter setLocalMap = e02.l;
    NodeSetter setCompositeKeyHash = e02.n;
    NodeSetter setModifier = e02.k;
}
