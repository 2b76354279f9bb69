/*
 * Immutable pair of a key and a feature, usable as a map key. Equality, hashing and toString all
 * use both fields, so two pairs that match field by field behave as one key.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureKey {
    public final gc key;
    public final yd0 feature;

    public FeatureKey(final gc key, final yd0 feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(final Object o) {
        // Two FeatureKeys are equal only when both key and feature match under Intrinsics.areEqual.
        if (o != null && o instanceof FeatureKey) {
            final FeatureKey featureKey = (FeatureKey)o;
            if (Intrinsics.areEqual(this.key, featureKey.key) && Intrinsics.areEqual(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements and depends on order, so (k, f) and (f, k) usually
        // hash differently.
        return Arrays.hashCode(new Object[] { this.key, this.feature });
    }

    @Override
    public final String toString() {
        // au0 collects labelled fields, so the output lists key then feature in that order.
        final au0 helper = new au0(this);
        helper.h("key", this.key);
        helper.h("feature", this.feature);
        return helper.toString();
    }
}
