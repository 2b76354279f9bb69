package unnamed;

/**
 * Extends both ValueReader and Thunk, so it fits either type.
 */
public interface ValueProvider extends ValueReader, Thunk
{
    Object get();
}
