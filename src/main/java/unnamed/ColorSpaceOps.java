/*
 * Declares mapping between nodes in a tree of coordinate spaces. Positions travel as long values
 * and can be mapped to and from window, root, screen or another ColorSpaceOps. It also offers
 * bounds, size, parent and matrix transforms.
 */
package unnamed;

public interface ColorSpaceOps {
   boolean isAttached();

   void applyTransform(float[] matrix);

   long mapPositionFrom(ColorSpaceOps source, long position);

   void transformFrom(ColorSpaceOps source, float[] matrix);

   qu1 boundsIn(ColorSpaceOps source, boolean clip);

   long getSize();

   long mapToWindow(long position);

   long mapToRoot(long position);

   long mapFromWindow(long position);

   long mapToScreen(long position);

   ColorSpaceOps getParent();

   long mapPositionTo(ColorSpaceOps target, long position);

   long mapFromScreen(long position);
}
