/*
 * Produces each long by calling nextLong on the Random that a subclass supplies through getRandom;
 * passes 0 to the ht1 constructor.
 */
package unnamed;

import java.util.Random;

public abstract class RandomLongSource extends ht1 {
   public RandomLongSource() {
      super(0);
   }

   public abstract Random getRandom();

   @Override
   public final long a() {
      return this.getRandom().nextLong();
   }
}
