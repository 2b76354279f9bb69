/*
 * Measures and lays out a scaffold screen with top bar, snackbar, floating action button, bottom
 * bar and main content, each subcomposed into its own slot. The top bar, snackbar, FAB and bottom
 * bar are measured first, because the FAB's and snackbar's bottom offsets and the content padding
 * are derived from their sizes and the insets. The resulting padding is written into shared state
 * before the main content is subcomposed. All measurements go to a placement block that positions
 * the children inside a layout filling the maximum width and height.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ScaffoldMeasurePolicy implements Function2 {
   public final PaddingProvider paddingValues$delegate;
   public final Function2 topBar;
   public final Function2 snackbar;
   public final Function2 fab;
   public final int fabPlacement;
   public final Function2 bottomBar;
   public final InsetsState scaffoldPadding;
   public final Function2 mainContent;

   public ScaffoldMeasurePolicy(PaddingProvider paddingValues, Function2 topBar, Function2 snackbar, Function2 fab, int fabPlacement, Function2 bottomBar, InsetsState scaffoldPadding, Function2 mainContent) {
      this.paddingValues$delegate = paddingValues;
      this.topBar = topBar;
      this.snackbar = snackbar;
      this.fab = fab;
      this.fabPlacement = fabPlacement;
      this.bottomBar = bottomBar;
      this.scaffoldPadding = scaffoldPadding;
      this.mainContent = mainContent;
   }

   @Override
   public final Object invoke(Object receiver, Object constraintsValue) {
      SubcomposeMeasureScope scope = (SubcomposeMeasureScope) receiver;
      Constraints constraints = (Constraints) constraintsValue;
      // The layout always takes the maximum size the incoming constraints allow.
      int layoutWidth = Constraints.getMaxWidth(constraints.value);
      int layoutHeight = Constraints.getMaxHeight(constraints.value);
      // Derived constraints used for the top bar, bottom bar and content, and as the base the
      // snackbar and FAB are measured with.
      long looseConstraints = Constraints.copy(constraints.value, 0, 0, 0, 0, 10);
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      PaddingProvider insets = this.paddingValues$delegate;
      int leftInset = insets.startInset(scope, layoutDirection);
      int rightInset = insets.endInset(scope, scope.getLayoutDirection());
      int bottomInset = insets.bottomInset(scope);
      // single() requires each slot to yield exactly one measurable and throws otherwise.
      Placeable topBarPlaceable = ((Measurable) CollectionsKt.single(scope.subcompose(ScaffoldSlot.TopBar, this.topBar))).measure(looseConstraints);
      Measurable snackbarMeasurable = (Measurable) CollectionsKt.single(scope.subcompose(ScaffoldSlot.Snackbar, this.snackbar));
      // The snackbar and FAB constraints shrink by both side insets and the bottom inset.
      int horizontalOffset = -leftInset - rightInset;
      int verticalOffset = -bottomInset;
      Placeable snackbarPlaceable = snackbarMeasurable.measure(ConstraintsUtils.offsetConstraints(horizontalOffset, verticalOffset, looseConstraints));
      Placeable fabPlaceable = ((Measurable) CollectionsKt.single(scope.subcompose(ScaffoldSlot.Fab, this.fab))).measure(ConstraintsUtils.offsetConstraints(horizontalOffset, verticalOffset, looseConstraints));
      int fabWidth = fabPlaceable.width;
      LayoutDirection ltr = LayoutDirection.Ltr;
      int fabPosition = this.fabPlacement;
      Integer bottomBarHeightOrNull = null;
      FabPlacement fabLayout;
      // A FAB measured at zero size counts as absent, so no placement is made for it.
      if (fabWidth == 0 && fabPlaceable.height == 0) {
         fabLayout = null;
      } else {
         int fabHeight = fabPlaceable.height;
         int fabLeft;
         // 0 places the FAB at the start, 2 and 3 at the end, anything else centers it; 16dp is the edge gap
         if (fabPosition == 0) {
            if (scope.getLayoutDirection() != ltr) {
               fabLeft = layoutWidth - scope.roundToPx(16.0F) - fabWidth - rightInset;
            } else {
               fabLeft = scope.roundToPx(16.0F) + leftInset;
            }
         } else if (fabPosition != 2 && fabPosition != 3) {
            // Centered within the insets: width 400, FAB 56 and no insets give (400 - 56) / 2 =
            // 172.
            fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
         } else if (scope.getLayoutDirection() == ltr) {
            fabLeft = layoutWidth - scope.roundToPx(16.0F) - fabWidth - rightInset;
         } else {
            fabLeft = scope.roundToPx(16.0F) + leftInset;
         }

         fabLayout = new FabPlacement(fabLeft, fabHeight, 0);
      }

      Placeable bottomBarPlaceable = ((Measurable) CollectionsKt.single(scope.subcompose(ScaffoldSlot.BottomBar, this.bottomBar))).measure(looseConstraints);
      // A zero-size bottom bar is treated as missing for both FAB and padding calculations.
      boolean isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;

      Integer fabOffsetFromBottom;
      if (fabLayout != null) {
         int fabTop = fabLayout.top;
         int offset;
         int spacing;
         // With a bottom bar the FAB is lifted above its height plus 16dp, except for position 3,
         // which uses 16dp plus the bottom inset; bar height 80 and 16dp at 48px give 128 plus the
         // placement's top.
         if (!isBottomBarEmpty && fabPosition != 3) {
            offset = bottomBarPlaceable.height + fabTop;
            spacing = scope.roundToPx(16.0F);
         } else {
            offset = scope.roundToPx(16.0F) + fabTop;
            spacing = insets.bottomInset(scope);
         }

         fabOffsetFromBottom = spacing + offset;
      } else {
         fabOffsetFromBottom = null;
      }

      int snackbarHeight = snackbarPlaceable.height;
      int snackbarOffsetFromBottom;
      // With no snackbar the offset is 0; otherwise it sits above the FAB if any, else above a
      // non-empty bottom bar, else above the bottom inset: height 60 over a bar of 80 gives 140.
      if (snackbarHeight != 0) {
         int offset;
         if (fabOffsetFromBottom != null) {
            offset = fabOffsetFromBottom;
         } else {
            Integer bottomBarHeight = bottomBarPlaceable.height;
            if (!isBottomBarEmpty) {
               bottomBarHeightOrNull = bottomBarHeight;
            }

            offset = bottomBarHeightOrNull != null ? bottomBarHeightOrNull.intValue() : insets.bottomInset(scope);
         }

         snackbarOffsetFromBottom = snackbarHeight + offset;
      } else {
         snackbarOffsetFromBottom = 0;
      }

      // An empty top bar falls back to the top inset, so content still clears the status area.
      float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? scope.toDp(insets.topInset(scope)) : scope.toDp(topBarPlaceable.height);
      float bottomPadding = isBottomBarEmpty ? scope.toDp(insets.bottomInset(scope)) : scope.toDp(bottomBarPlaceable.height);
      LayoutDirection startDirection = scope.getLayoutDirection();
      // Start and end paddings are taken from the matching inset for the current layout direction
      // and converted to dp.
      float startPadding = startDirection == ltr ? scope.toDp(insets.startInset(scope, startDirection)) : scope.toDp(insets.endInset(scope, startDirection));
      LayoutDirection endDirection = scope.getLayoutDirection();
      float endPadding = endDirection == ltr ? scope.toDp(insets.endInset(scope, endDirection)) : scope.toDp(insets.startInset(scope, endDirection));
      ScaffoldPadding padding = new ScaffoldPadding(startPadding, topPadding, endPadding, bottomPadding);
      // Set before the content slot is subcomposed, so that composition reads the padding computed
      // in this pass.
      this.scaffoldPadding.paddingState.setValue(padding);
      Placeable mainContentPlaceable = ((Measurable) CollectionsKt.single(scope.subcompose(ScaffoldSlot.MainContent, this.mainContent))).measure(looseConstraints);
      // Placement itself happens later, inside this block, using every measurement gathered above.
      ScaffoldPlacementBlock placementBlock = new ScaffoldPlacementBlock(mainContentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope, layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabLayout, fabPlaceable, fabOffsetFromBottom);
      // No alignment lines are reported for the scaffold.
      return scope.layout(layoutWidth, layoutHeight, EmptyMapValue.INSTANCE, placementBlock);
   }
}
