package unnamed;

/**
 * Holds one lk0 fixed at construction; null is not rejected.
 */
public final class ValueHolder {
   public final lk0 value;

   public ValueHolder(lk0 value) {
      this.value = value;
   }
}
