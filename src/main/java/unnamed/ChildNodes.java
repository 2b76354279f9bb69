package unnamed;

/**
 * A ClientHolder that has child holders.
 */
public interface ChildNodes extends ClientHolder {
   /**
    * Children are returned as an array.
    */
   ClientHolder[] children();
}
