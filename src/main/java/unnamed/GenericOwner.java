/*
 * Exposes a java.lang.reflect GenericDeclaration through one getter.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface GenericOwner {
   GenericDeclaration getDeclaration();
}
