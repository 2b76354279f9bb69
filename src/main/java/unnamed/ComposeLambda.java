package unnamed;

import kotlin.Unit;

public final class ComposeLambda implements pi0 {
   public final int index;
   public final Dispatcher start;
   public final Dispatcher end;
   public final pi0 leading;
   public final pi0 trailing;
   public final fd1 options;
   public final pi0 content;

   public ComposeLambda(int index, Dispatcher start, Dispatcher end, pi0 leading, pi0 trailing, fd1 options, pi0 content) {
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
      // Bit 0 of changed goes as the first argument, and (changed & 3) != 2 as the second. For
      // example, changed = 2 passes false, and Q skips the content when N returns false.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         // render always receives 0 as its changed flags.
         FlowUtils.render(
            this.index, this.start, this.end, this.leading, this.trailing, this.options, this.content, composer, 0
         );
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
