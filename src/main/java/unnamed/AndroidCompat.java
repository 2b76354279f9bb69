/*
 * Static helpers that each call one Android platform API with fixed arguments: package-info flags,
 * measuring and laying out single-line "boring" text, an EditorBoundsInfo builder, and a typed
 * read of an Intent's stream extra.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class AndroidCompat
{
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics isBoring(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
        // The true argument turns on fallback line spacing. The null metrics argument makes
        // BoringLayout allocate a new Metrics object. The result is null when the text cannot use
        // a boring layout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int width, final Layout.Alignment alignment, final BoringLayout.Metrics metrics, final boolean includePad, final TextUtils.TruncateAt truncateAt, final int ellipsizedWidth) {
        // A spacing multiplier of 1.0 and an extra of 0.0 keep the font's own line height. The
        // final true turns on fallback line spacing, which matches what isBoring measured with.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0F, 0.0F, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getStreamUri(final Intent intent) {
        // Uses the typed getParcelableExtra overload, so the result is null when there is no
        // stream extra or it is not a Uri.
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }
}
