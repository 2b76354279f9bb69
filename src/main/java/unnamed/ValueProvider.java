package unnamed;

/**
 * Extends both ValueReader and Clock, so it fits either type.
 */
public interface ValueProvider extends ValueReader, Clock
{
    Object get();
}
