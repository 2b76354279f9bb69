/*
 * Wraps an lk0 and forwards getValue to it on every call.
 */
package unnamed;

public class ValueHolder {
   private final lk0 value;

   public ValueHolder(lk0 value) {
      this.value = value;
   }

   public Object getValue() {
      return value.getValue();
   }
}
