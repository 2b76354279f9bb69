/*
 * Abstract BaseSpec whose constructor always passes zero to its superclass.
 */
package unnamed;

public abstract class DefaultBase extends BaseSpec
{
    protected DefaultBase() {
        super(0);
    }
}
