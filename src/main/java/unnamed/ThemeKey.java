/*
 * Value key pairing a Resources.Theme with a resource id. It is equal to, and hashes like, another
 * key with an equal theme and the same id.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int resourceId;

    public ThemeKey(Resources.Theme theme, int resourceId) {
        this.theme = theme;
        this.resourceId = resourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey other = (ThemeKey) obj;
        return Intrinsics.areEqual(this.theme, other.theme) && this.resourceId == other.resourceId;
    }

    @Override
    public final int hashCode() {
        // Combines as resourceId + 31 * theme hash; a theme hash of 2 and an id of 7 give 69.
        return Integer.hashCode(this.resourceId) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.resourceId + ')';
    }
}
