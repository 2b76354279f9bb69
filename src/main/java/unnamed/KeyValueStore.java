/*
 * Contract for storing and reading string values under string keys.
 */
package unnamed;

/**
 * Key-value storage.
 */
public interface KeyValueStore {
   void put(String key, String value);
   String get(String key);
}
