package unnamed;

/** Stands in for kotlin.reflect.KProperty, the supertype of ValueProvider. */
public interface ValueReader extends kotlin.reflect.KProperty<Object> {
}
