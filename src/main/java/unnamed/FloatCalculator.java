/*
 * One-method interface that turns a long and a ScreenDensity into a float.
 */
package unnamed;

public interface FloatCalculator
{
    float valueAt(final long p0, final ScreenDensity p1);
}
