/*
 * Node that draws one of two painters, activePainter or inactivePainter chosen by isActive,
 * through a t22 delegate created once on attach. The chosen painter's node is also delegated
 * through M0 and tracked in pendingPlacement; it is undelegated with N0 and rebuilt when the
 * active flag, the shown painter or the resolved state changes. update and J end by pushing the
 * current painter, filter, content scale, enabled flag and direction flag into the t22 delegate,
 * and t0 reaches it through update.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrientedContainerNode extends v30 implements tu, gg1 {
    public boolean isActive;
    public i6 inactivePainter;
    /**
     * Created once in E0 and refreshed in place afterwards; stays null before that.
     */
    public t22 delegateNode;
    public p30 pendingPlacement;
    public j6 resolvedState;
    public i6 activePainter;
    public boolean isLtr;
    public u22 contentScale;
    public aj1 drawLtr;
    public boolean enabled;
    public bc1 colorFilter;

    @Override
    public final boolean B0() {
        return false;
    }

    @Override
    public final void E0() {
        // Direction and placement are settled before the delegate is built, so t22 gets the
        // computed flag and painter.
        this.isLtr = computeIsLtr();
        ensurePlacement();
        if (this.delegateNode == null) {
            t22 t22 = new t22(this.isActive ? this.activePainter : this.inactivePainter, this.colorFilter, this.drawLtr, this.contentScale, this.enabled, this.isLtr);
            M0(t22);
            this.delegateNode = t22;
        }
    }

    @Override
    public final void F0() {
        p30 p30 = this.pendingPlacement;
        if (p30 != null) {
            N0(p30);
        }
    }

    @Override
    public final void J() {
        j6 state = (j6) ew0.v(this, sj1.a);
        // Only a changed state triggers work: activePainter is cleared, the old painter node is
        // undelegated, placement is rebuilt, and the delegate is refreshed.
        if (!Intrinsics.areEqual(state, this.resolvedState)) {
            this.resolvedState = state;
            this.activePainter = null;
            p30 p30 = this.pendingPlacement;
            if (p30 != null) {
                N0(p30);
            }
            this.pendingPlacement = null;
            ensurePlacement();
            t22 t22 = this.delegateNode;
            if (t22 != null) {
                u22 u22 = this.contentScale;
                aj1 aj1 = this.drawLtr;
                i6 painter = this.isActive ? this.activePainter : this.inactivePainter;
                boolean enabled = this.enabled;
                boolean z = this.isLtr;
                t22.f1(painter, this.colorFilter, aj1, u22, enabled, z);
            }
        }
    }

    public final void ensurePlacement() {
        p30 p30 = this.pendingPlacement;
        if (p30 == null) {
            if (this.isActive) {
                // While active, ea0.A runs an ls1 callback on this node before the painter is
                // picked.
                ea0.A(this, new ls1(6, this));
            }
            i6 painter = this.isActive ? this.activePainter : this.inactivePainter;
            if (painter != null) {
                da1 node = painter.i;
                // A painter node is delegated only when its g.t flag is false; a pending node is
                // delegated again under the same condition.
                if (!node.g.t) {
                    M0(node);
                    this.pendingPlacement = node;
                    return;
                }
            }
        } else if (!((da1) p30).g.t) {
            M0(p30);
        }
    }

    // false only for a right-to-left layout that is not vertical
    public final boolean computeIsLtr() {
        // Without t set, the layout direction is not read and Ltr is assumed.
        h11 direction = this.t ? f10.F(this).E : h11.Ltr;
        return direction != h11.Rtl || this.drawLtr == aj1.Vertical;
    }

    public final void update(i6 painter, bc1 colorFilter, aj1 drawLtr, u22 contentScale, boolean active, boolean enabled) {
        this.contentScale = contentScale;
        this.drawLtr = drawLtr;
        boolean activeChanged;
        if (this.isActive != active) {
            this.isActive = active;
            activeChanged = true;
        } else {
            activeChanged = false;
        }
        boolean painterChanged = true;
        if (!Intrinsics.areEqual(this.inactivePainter, painter)) {
            this.inactivePainter = painter;
        } else {
            painterChanged = false;
        }
        // A new inactive painter while active needs no rebuild, since activePainter is the one
        // shown; toggling isActive always rebuilds.
        if (activeChanged || (painterChanged && !active)) {
            p30 p30 = this.pendingPlacement;
            if (p30 != null) {
                N0(p30);
            }
            this.pendingPlacement = null;
            ensurePlacement();
        }
        this.enabled = enabled;
        this.colorFilter = colorFilter;
        boolean ltr = this.isLtr = computeIsLtr();
        t22 t22 = this.delegateNode;
        if (t22 != null) {
            t22.f1(this.isActive ? this.activePainter : this.inactivePainter, colorFilter, drawLtr, contentScale, enabled, ltr);
        }
    }

    @Override
    public final void t0() {
        // update recomputes direction itself, so here the change is only detected and passed on
        // with the current values.
        boolean z = computeIsLtr();
        if (this.isLtr != z) {
            this.isLtr = z;
            u22 u22 = this.contentScale;
            aj1 aj1 = this.drawLtr;
            boolean active = this.isActive;
            i6 painter = this.inactivePainter;
            boolean enabled = this.enabled;
            update(painter, this.colorFilter, aj1, u22, active, enabled);
        }
    }
}
