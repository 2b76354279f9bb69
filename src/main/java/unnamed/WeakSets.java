/*
 * The static initializer creates a weak-keyed set with Collections.newSetFromMap over a
 * WeakHashMap when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSets
{
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
