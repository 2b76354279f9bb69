// Stands in for the Compose runtime's MutableState as the compiled code holds it (MutableValue,
// MutableStateValue, StateValue): the value lives in a real androidx.compose.runtime snapshot
// state, so a write is seen by the snapshot system and recomposes the host.
package unnamed;

public class MutableValue extends ValueHolder implements MutableStateValue {
    private final SnapshotCell cell;

    public MutableValue(Object initial) {
        this(new SnapshotCell(initial));
    }

    private MutableValue(SnapshotCell cell) {
        super(cell);
        this.cell = cell;
    }

    @Override
    public void setValue(Object value) {
        cell.set(value);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + getValue() + ")";
    }
}
