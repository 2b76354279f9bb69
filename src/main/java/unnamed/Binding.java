/*
 * Passes an ox0 owner and a Backoff straight to gx0 and adds nothing else.
 */
package unnamed;

public final class Binding extends gx0 {
   public Binding(ox0 owner, Backoff backoff) {
      super(owner, backoff);
   }
}
