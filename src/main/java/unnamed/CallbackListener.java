/*
 * Supplies empty default handlers for value and color-space updates.
 */
package unnamed;

public interface CallbackListener extends ValueListener, BaseListener {
   @Override
   default void onValue(long value) {
   }

   default void onUpdate(ColorSpaceOps ops) {
   }
}
