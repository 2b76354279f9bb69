/*
 * Rescales a line's font metrics so that the distance from ascent to descent equals the configured
 * height, rounded up.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

// 确保特定数量的文本占用固定的空间
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeightV,
                                   Paint.FontMetricsInt fontMetrics) {
        int height = fontMetrics.descent - fontMetrics.ascent;
        // A zero or negative height leaves the metrics unchanged, which also avoids dividing by
        // zero below.
        if(height <= 0) {
            return;
        }

        // Example: ascent -16 and descent 4 give a height of 20. With lineHeight 29.5 this becomes
        // 30 and the ratio is 1.5, so descent is 6 and ascent is -24, and the line spans exactly
        // 30.
        int mLineHeight = (int) Math.ceil(this.lineHeight);
        float ratio = ((float) mLineHeight) * 1f / ((float) height);
        fontMetrics.descent = (int) Math.ceil((double) fontMetrics.descent * ratio);
        fontMetrics.ascent = fontMetrics.descent - mLineHeight;
    }
}
