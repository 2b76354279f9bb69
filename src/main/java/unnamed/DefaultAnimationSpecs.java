/*
 * Holds one x90 value built once when the class loads and shared by every user.
 */
package unnamed;

public abstract class DefaultAnimationSpecs {
    public static final x90 DEFAULT_SPEC = new x90(new hp0(29), 1);
}
