package unnamed;

/**
 * Values are registered under a string key through a Clock that supplies them, and are looked up
 * by the same key.
 */
public interface ServiceRegistry {
   ProviderHolder register(String key, Clock valueProvider);

   boolean contains(Object value);

   Object lookup(String key);
}
