package unnamed;

/**
 * Values are registered under a string key through a Thunk that supplies them, and are looked up
 * by the same key.
 */
public interface ServiceRegistry {
   ProviderHolder register(String key, Thunk valueProvider);

   boolean contains(Object value);

   Object lookup(String key);
}
