/*
 * Interface for reading one value at a time: b, d or e, f, n, s, w, x, y and C return long,
 * boolean, char, int, byte, short, String, float and double. a decodes a value for a kz0, and t
 * and A take a j62.
 */
package unnamed;

public interface ValueDecoder
{
    lu A(final j62 p0);
    
    int B(final j62 p0);

    Object a(final kz0 p0);
    
    long b();
    
    boolean d();
    
    boolean e();
    
    char f();
    
    int n();
    
    byte s();
    
    ValueDecoder t(final j62 p0);
    
    short w();
    
    String x();
    
    float y();
    
    double C();
}
