/*
 * One-argument callback that places a measured item into the PlacementHost it receives. It uses
 * the scope, size and alignment holder captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutCallback implements Function1 {
   public final Scope measureScope;
   public final MeasuredItem measurable;
   public final LayoutContext density;
   public final int width;
   public final int height;
   public final AlignmentHolder alignment;

   public LayoutCallback(
      Scope measureScope, MeasuredItem measurable, LayoutContext density, int width, int height, AlignmentHolder alignment
   ) {
      super();
      this.measureScope = measureScope;
      this.measurable = measurable;
      this.density = density;
      this.width = width;
      this.height = height;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object argument) {
      PlacementHost host = (PlacementHost) argument;
      // Layout direction and alignment value are read on each call, not at construction, so
      // changes to the context or the holder between calls take effect.
      Direction direction = this.density.getLayoutDirection();
      AlignmentValue alignmentValue = this.alignment.value;
      Layouts.place(host, this.measureScope, this.measurable, direction, this.width, this.height, alignmentValue);
      return Unit.INSTANCE;
   }
}
