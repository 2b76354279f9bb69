/*
 * Zero-size ViewGroup that starts with one HiddenChild, added as a real child view and also
 * recorded in both lists, so count starts at 1. It turns off child clipping and tags itself to be
 * hidden in the inspector. It takes part in measuring and layout only by reporting no size.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.rectoly.submit.R;

import java.util.ArrayList;

public final class HiddenContainer extends ViewGroup {
    public final int kind;
    public final ArrayList children;
    public final ArrayList childList;
    public final LayoutSlots layoutHelper;
    public int count;

    public HiddenContainer(final Context context) {
        super(context);
        this.kind = 5;
        this.children = new ArrayList<>();
        this.childList = new ArrayList<>();
        this.layoutHelper = new LayoutSlots(3);
        this.setClipChildren(false);
        final HiddenChild visibleChild = new HiddenChild(context);
        this.addView(visibleChild);
        this.children.add(visibleChild);
        this.childList.add(visibleChild);
        this.count = 1;
        this.setTag(R.id.hide_in_inspector_tag, (Object)Boolean.TRUE);
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }

    /**
     * Always reports 0 by 0, whatever specs the parent passes in.
     */
    @Override
    public final void onMeasure(final int n, final int n2) {
        this.setMeasuredDimension(0, 0);
    }

    /**
     * The empty body never calls super, so layout requests from this view or its children stop
     * here.
     */
    @Override
    public final void requestLayout() {
    }
}
