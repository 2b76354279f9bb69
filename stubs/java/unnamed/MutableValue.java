package unnamed;

/**
 * Step 7a interim (step 3 owns this name and replaces it): stands in for the Compose runtime's
 * MutableState as the compiled code holds it, with getValue/setValue.
 */
public class MutableValue {
    private volatile Object current;

    public MutableValue(Object initial) {
        this.current = initial;
    }

    public Object getValue() {
        return current;
    }

    public void setValue(Object value) {
        this.current = value;
    }
}
