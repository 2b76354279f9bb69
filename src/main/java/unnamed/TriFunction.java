/*
 * Callback contract taking three untyped arguments and returning one result.
 */
package unnamed;

public interface TriFunction extends CallbackBase {
   Object apply(Object first, Object second, Object third);
}
