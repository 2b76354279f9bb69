/*
 * Modifier element that passes a weight and a fill flag into an l21 node, creating it in d and
 * updating it in f.
 */
package unnamed;

public class WeightElement extends ia1 {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final da1 d() {
        l21 node = new l21();
        node.u = this.weight;
        node.v = this.fill;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        WeightElement k = (obj instanceof WeightElement ? (WeightElement) obj : null);
        if (k == null) {
            return false;
        }
        return this.weight == k.weight && this.fill == k.fill;
    }

    @Override
    public final void f(da1 da1) {
        l21 node = (l21) da1;
        node.u = this.weight;
        node.v = this.fill;
    }

    @Override
    public final int hashCode() {
        // Weight hash times 31 plus fill hash; for weight 0 and fill true that is 0 * 31 + 1231 =
        // 1231.
        return Boolean.hashCode(this.fill) + (Float.hashCode(this.weight) * 31);
    }
}
