/*
 * Measures one child with the scrolling axis unbounded, clips the result to the incoming
 * constraints, and writes the scroll range, viewport size and content size into the shared
 * IntWrapper state. The intrinsic queries also pass Integer.MAX_VALUE or the given size depending
 * on orientation. Semantics mark the node as a traversal group and put a scroll axis range under
 * the vertical or horizontal key. The placement lambda is built from the scroll range computed in
 * the same measure pass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Layout and semantics node for a container that scrolls along one axis.
 */
public final class ScrollableMeasurePolicy extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode {
    // scroll state of the component
    public IntWrapper state;
    // layout orientation: vertical when true, horizontal otherwise
    public boolean vertical;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        // In horizontal mode the child is asked with height Integer.MAX_VALUE; in vertical mode
        // the given height is passed unchanged.
        return measurable.minIntrinsicWidth(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        // In vertical mode the child is asked with width Integer.MAX_VALUE; in horizontal mode the
        // given width is passed unchanged.
        return measurable.maxIntrinsicHeight(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        Orientation orientation;
        if (this.vertical) {
            orientation = Orientation.Vertical;
        } else {
            orientation = Orientation.Horizontal;
        }
        if (orientation == Orientation.Vertical) {
            // The viewport is clipped to this maximum below, so an infinite maximum on the scroll
            // axis would leave no finite viewport and is rejected.
            if (Constraints.maxHeight(j) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (Constraints.maxWidth(j) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
        boolean isVertical = this.vertical;
        // The child keeps the incoming maximum across the scroll axis but gets Integer.MAX_VALUE
        // along it, and both minimums are set to zero.
        Placeable placeable = measurable.measure(Constraints.copy(j, 0, isVertical ? Constraints.maxWidth(j) : Integer.MAX_VALUE, 0, isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(j), 5));
        int width = placeable.width;
        int maxWidth = Constraints.maxWidth(j);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = Constraints.maxHeight(j);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The scroll range is how far the child overflows the clipped size on the scroll axis. For
        // example, a 1500-high child with an 800 maximum gives a height of 800 and a range of 700,
        // and a child that fits gives 0.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!this.vertical) {
            scrollRange = horizontalRange;
        }
        IntWrapper intWrapper = this.state;
        MutableIntState maxValueState = intWrapper.maxValueState;
        MutableIntState valueState = intWrapper.valueState;
        // The new maximum is stored first and the current value is then lowered to it, so after
        // each measure the value is not above the maximum.
        maxValueState.setIntValue(scrollRange);
        Snapshot snapshot = CoreUtils.currentSnapshot();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // Read observation is switched off for the clamp and restored in the finally block, even
        // if setting the value throws.
        Snapshot previous = CoreUtils.makeCurrentNonObservable(snapshot);
        try {
            // clamp the current position to the new maximum without recording a read
            if (valueState.getIntValue() > scrollRange) {
                valueState.setIntValue(scrollRange);
            }
        } finally {
            CoreUtils.restoreNonObservable(snapshot, previous, readObserver);
        }
        int viewportSize;
        if (this.vertical) {
            viewportSize = height;
        } else {
            viewportSize = width;
        }
        // The viewport is the clipped size on the scroll axis and the content is the child's full
        // size on it, for example 800 and 1500 in the case above.
        this.state.viewportSizeState.setIntValue(viewportSize);
        this.state.contentSizeState.setIntValue(this.vertical ? placeable.height : placeable.width);
        // Clears the pending flag once the new sizes have been stored.
        this.state.pendingState.setValue(Boolean.FALSE);
        // Placement receives the computed range and the child, and the layout reports the clipped
        // size with an empty alignment-line map.
        PlacementLambda placementLambda = new PlacementLambda(scrollRange, 1, this, placeable);
        return scope.layout(width, height, EmptyMap.INSTANCE, placementLambda);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return measurable.minIntrinsicHeight(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        PropertyRef[] properties = SemanticsDelegates.properties;
        SemanticsPropertyKey traversalKey = SemanticsKeys.isTraversalGroup;
        Boolean bool = Boolean.TRUE;
        traversalKey.getClass();
        receiver.set(traversalKey, bool);
        ScrollAxisRange range = new ScrollAxisRange(new ScrollValueLambda(this, 0), new ScrollValueLambda(this, 1));
        // Only the key for the current orientation gets the range; the other axis key is not set.
        if (this.vertical) {
            SemanticsPropertyKey verticalKey = SemanticsKeys.verticalScrollAxisRange;
            verticalKey.getClass();
            receiver.set(verticalKey, range);
            return;
        }
        SemanticsPropertyKey horizontalKey = SemanticsKeys.horizontalScrollAxisRange;
        horizontalKey.getClass();
        receiver.set(horizontalKey, range);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        return measurable.maxIntrinsicWidth(!this.vertical ? Integer.MAX_VALUE : i);
    }
}
