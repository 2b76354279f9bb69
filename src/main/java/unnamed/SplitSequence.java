/*
 * Lazy sequence holding the input, a limit and a transform function. Each call to iterator builds
 * a new SplitIterator from this instance.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class SplitSequence implements Sequence {
    public final CharSequence input;
    public final int limit;
    public final Function2 transform;

    public SplitSequence(final CharSequence charSequence, final int n, final Function2 function2) {
        this.input = charSequence;
        this.limit = n;
        this.transform = function2;
    }

    @Override
    public final Iterator iterator() {
        return new SplitIterator(this);
    }
}
