/*
 * Holds every argument of a ScaffoldLayout call so the layout can run later as a two-argument
 * body. That body receives a RenderContext and an int of changed flags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final int index;
   public final Dispatcher start;
   public final Dispatcher end;
   public final Function2 leading;
   public final Function2 trailing;
   public final fd1 options;
   public final Function2 content;

   public ComposeLambda(int index, Dispatcher start, Dispatcher end, Function2 leading, Function2 trailing, fd1 options, Function2 content) {
      this.index = index;
      this.start = start;
      this.end = end;
      this.leading = leading;
      this.trailing = trailing;
      this.options = options;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      RenderContext composer = (RenderContext)first;
      int changed = ((Number)second).intValue();
      // N gets the low bit and whether the two low bits differ from 2. For changed = 2 that second
      // argument is false. When N returns false, the layout is not called and Q is called instead.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         // ScaffoldLayout always receives 0 as its changed flags.
         ScaffoldKt.ScaffoldLayout(
            this.index, this.start, this.end, this.leading, this.trailing, this.options, this.content, composer, 0
         );
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
