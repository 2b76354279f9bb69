/*
 * Builds the composable bodies of a settings screen, choosing one of ten bodies by the id given to
 * the constructor. apply receives a scope or modifier, a composer and a changed-flags int, and
 * returns Unit from every case. Id 0 lays out two offer cards, which are nested SettingsRows with
 * ids 1 and 2, either in a wide arrangement or stacked, depending on the available width. The
 * other ids emit localized texts, a copy button, delete labels, link rows and info rows. These
 * take colors from the shared SettingsParams and strings and click actions from the
 * NavigationViewModel. Each body first checks with the composer whether it must run, and click
 * handlers and vector icons are stored so later passes reuse them.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * One class serves as every body lambda. Instances built from the same view model and params
 * differ only in the id, and the id alone picks which case of apply runs.
 */
public final class SettingsRows implements TriFunction {
    /**
     * Ids 0 to 8 have their own cases. Any other value, negative ones included, falls through to
     * the default case with the file-open and lock info rows.
     */
    public final int id;
    /**
     * Supplies localized strings through its store and the offer bullets through resolveString. It
     * is also the target of every remembered ActionHandler and ClickActionHandler.
     */
    public final NavigationViewModel viewModel;
    /**
     * Supplies the text, primary, error, hint and divider colors, and is passed on as is to the
     * nested rows that case 0 creates.
     */
    public final SettingsParams settingsParams;

    /**
     * The id comes last in the argument list, matching the calls in case 0 that build the rows
     * with ids 1 and 2.
     */
    public SettingsRows(NavigationViewModel navigationViewModel, SettingsParams settingsParams, int id) {
        this.id = id;
        this.viewModel = navigationViewModel;
        this.settingsParams = settingsParams;
    }

    /**
     * The arguments are cast per case. obj is a BoxScope in case 0, a ScreenTag modifier in cases
     * 1 and 2 and a RippleDefaults in case 4; obj2 is always the RenderContext and obj3 the boxed
     * changed flags.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        int i = this.id;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Marker that rememberedValue returns for a slot that holds nothing yet; the remember
        // blocks below compare against it by identity.
        ComposeMarker composeMarker = EmptyComposeMarker.INSTANCE;
        Unit unit = Unit.INSTANCE;
        SettingsParams settingsParams = this.settingsParams;
        NavigationViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                {
                    // These four keys name the properties written into the layout node by
                    // BitUtils.set, in the same order in both width branches.
                    UpdaterKey modifierKey = UpdateApiParser.modifierKey;
                    UpdaterKey hashKey = UpdateApiParser.hashKey;
                    UpdaterKey localsKey = UpdateApiParser.localsKey;
                    UpdaterKey policyKey = UpdateApiParser.policyKey;
                    BoxScope BoxWithConstraints = (BoxScope) obj;
                    RenderContext $composer = (RenderContext) obj2;
                    // Bits 1 and 2 (mask 6) of the changed flags describe the BoxScope argument,
                    // and bits 0 and 4 are read together with them in the skip test below.
                    int $changed = (Integer) obj3;
                    // Child flags for the wide branch. 48 & 6 is 0, so the child compares its
                    // ripple modifier itself and ORs in 4 or 2. For an unchanged modifier, 48 | 2
                    // is 50, and 50 & 0x13 is 18, so the child's skip test passes false.
                    Integer rowFlags = 48;
                    // Child flags for the narrow branch. 54 already has both bits of mask 6 set,
                    // so the child skips its own changed query, and 54 & 0x13 equals 18 at once.
                    Integer columnFlags = 54;
                    // The scope is compared only when the caller left both bits of mask 6 clear. 4
                    // records a changed scope and 2 an unchanged one, so 0 becomes 2 when the
                    // scope is unchanged.
                    if (($changed & 6) == 0) {
                        $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
                    }
                    // The second argument is false only when the masked value is exactly 18,
                    // meaning bits 1 and 4 are set and bit 0 is clear. For example, 18 gives
                    // false, while 20 gives true because 20 & 0x13 is 16. When the body does not
                    // run, skipToGroupEnd is called instead of emitting anything.
                    if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                        // Both children go to rememberLambda under fixed, distinct keys. They are
                        // created before the width test because both branches invoke the same two.
                        Dispatcher legalColumn = ComposeRuntime.rememberLambda(857373726, new SettingsRows(viewModel, settingsParams, 1), $composer);
                        Dispatcher aboutColumn = ComposeRuntime.rememberLambda(-1760230339, new SettingsRows(viewModel, settingsParams, 2), $composer);
                        DensityProvider density = BoxWithConstraints.density;
                        // The max width is converted to dp only when it is bounded. An unbounded
                        // width counts as positive infinity, which compares above 540 and takes
                        // the wide branch. A bounded 400 dp compares below 540 and takes the
                        // stacked branch.
                        long constraints = BoxWithConstraints.constraints;
                        // Wide layouts show both offers side by side, narrow ones stack them
                        if (Float.compare(ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY, 540.0F) >= 0) {
                            // The two branches open replace groups with different keys, so the
                            // composer can tell the wide and narrow groups apart.
                            $composer.startReplaceGroup(2037943743);
                            // This is the wide arrangement: 14 units of spacing with top
                            // alignment. The narrow branch uses the same spacing but builds a
                            // ColumnPolicy with start alignment.
                            RememberedPair columnPaddings = ModifierHelper.rememberPair(new SpacedArrangement(14.0F, true, new AlignmentFunction(1)), JobKey.topAlignment, $composer, 6);
                            // Long.hashCode folds the 64-bit compound key into an int by XOR of
                            // its two halves, and that int is what gets stored under hashKey.
                            int keyHash = Long.hashCode($composer.compoundKeyHash);
                            CompositionContext currentCompositeKeyHash = $composer.currentLocals();
                            ScreenTag modifier = ModifierMaterializer.materialize($composer, emptyModifier);
                            // Node emission follows a fixed order. It calls startNode, then
                            // createNode while inserting or useNode otherwise, then the property
                            // writes, then the children, then endGroup(true) for the node and
                            // endGroup(false) for the replace group.
                            $composer.startNode();
                            if ($composer.inserting) {
                                $composer.createNode();
                            } else {
                                $composer.useNode();
                            }
                            BitUtils.set(policyKey, $composer, columnPaddings);
                            BitUtils.set(localsKey, $composer, currentCompositeKeyHash);
                            BitUtils.set(hashKey, $composer, keyHash);
                            // updateKeyHash runs right after the hash is written and before the
                            // modifier, at the same point in both branches.
                            BitUtils.updateKeyHash($composer);
                            BitUtils.set(modifierKey, $composer, modifier);
                            // Each child receives its own rippleModifier and flags 48, so each one
                            // compares that modifier on its own.
                            legalColumn.invoke(RippleDefaults.rippleModifier(), $composer, rowFlags);
                            aboutColumn.invoke(RippleDefaults.rippleModifier(), $composer, rowFlags);
                            $composer.endGroup(true);
                            $composer.endGroup(false);
                        } else {
                            $composer.startReplaceGroup(2038084886);
                            // This mirrors the wide branch step for step; only the arrangement
                            // policy, the child modifier and the child flags differ.
                            ColumnPolicy columnPaddings2 = ColumnPolicies.rememberColumnPolicy(new SpacedArrangement(14.0F, true, new AlignmentFunction(1)), JobKey.startAlignment, $composer, 6);
                            int keyHash = Long.hashCode($composer.compoundKeyHash);
                            CompositionContext currentCompositeKeyHash2 = $composer.currentLocals();
                            ScreenTag modifier2 = ModifierMaterializer.materialize($composer, emptyModifier);
                            $composer.startNode();
                            if ($composer.inserting) {
                                $composer.createNode();
                            } else {
                                $composer.useNode();
                            }
                            BitUtils.set(policyKey, $composer, columnPaddings2);
                            BitUtils.set(localsKey, $composer, currentCompositeKeyHash2);
                            BitUtils.set(hashKey, $composer, keyHash);
                            BitUtils.updateKeyHash($composer);
                            BitUtils.set(modifierKey, $composer, modifier2);
                            // Both children share this single fillMaxWidth modifier and receive
                            // flags 54, so neither compares it.
                            SizeSpec $dirty = SizeKt.fillMaxWidth;
                            legalColumn.invoke($dirty, $composer, columnFlags);
                            aboutColumn.invoke($dirty, $composer, columnFlags);
                            $composer.endGroup(true);
                            $composer.endGroup(false);
                        }
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // obj is the modifier chosen by case 0: rippleModifier in the wide layout or
                    // fillMaxWidth in the narrow one.
                    ScreenTag WeakReferenceWrapper = (ScreenTag) obj;
                    RenderContext $composer4 = (RenderContext) obj2;
                    int $changed4 = (Integer) obj3;
                    if (($changed4 & 6) == 0) {
                        $changed4 |= $composer4.changed(WeakReferenceWrapper) ? 4 : 2;
                    }
                    if ($composer4.shouldExecute($changed4 & 1, ($changed4 & 0x13) != 18)) {
                        String str = viewModel.store.localize("proFree");
                        ImageVector localStorage = PreferenceRowGroup.freeIcon();
                        long l = settingsParams.textColor;
                        // The four bullet keys are resolved in list order, so the card lists them
                        // in this order. collectionSizeOrDefault returns the list size, 4, which
                        // becomes the initial capacity.
                        Iterable keys = CollectionsKt.listOf(new String[]{"proFreeCheck", "proFreeNames", "proFreePreview",
                                "proFreeSample"});
                        ArrayList arr = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (String key : (Iterable<String>) keys) {
                            arr.add(viewModel.resolveString(key));
                        }
                        // The shift binds before the mask, so this moves bits 1 to 3 of the flags
                        // up by 12 and drops bit 0. For example, 4 << 12 is 0x4000 and survives
                        // 0xe000, while 1 << 12 is 0x1000 and is cleared.
                        ComposeRuntime.offerCard(str, localStorage, l, arr, WeakReferenceWrapper, $composer4, 0xe000 & $changed4 << 12);
                    } else {
                        $composer4.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ScreenTag WeakReferenceWrapper2 = (ScreenTag) obj;
                    RenderContext $composer5 = (RenderContext) obj2;
                    int $changed5 = (Integer) obj3;
                    if (($changed5 & 6) == 0) {
                        $changed5 |= $composer5.changed(WeakReferenceWrapper2) ? 4 : 2;
                    }
                    if ($composer5.shouldExecute($changed5 & 1, ($changed5 & 0x13) != 18)) {
                        // This has the same structure as case 1, but with the one-time title and
                        // icon, the primary color and three bullets; the flags are forwarded the
                        // same way.
                        String str2 = viewModel.store.localize("proOneTime");
                        ImageVector localStorage2 = BitUtils.oneTimeIcon();
                        long l2 = settingsParams.primaryColor;
                        Iterable keys = CollectionsKt.listOf(new String[]{"proCopySubmission", "proCopyAnonymous", "proCopySafe"});
                        ArrayList arr2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (String key : (Iterable<String>) keys) {
                            arr2.add(viewModel.resolveString(key));
                        }
                        ComposeRuntime.offerCard(str2, localStorage2, l2, arr2, WeakReferenceWrapper2, $composer5, 0xe000 & $changed5 << 12);
                    } else {
                        $composer5.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    RenderContext $composer6 = (RenderContext) obj2;
                    int $changed6 = (Integer) obj3;
                    // From here on the mask is 0x11, and no bits are added beforehand. The second
                    // argument is false only for a masked value of 16, so 16 allows a skip and 17
                    // does not.
                    if ($composer6.shouldExecute($changed6 & 1, ($changed6 & 0x11) != 16)) {
                        String str3 = viewModel.store.localize("copyLead");
                        // Only bodyStyle is taken from the typography, and it is passed to Text
                        // together with the text color.
                        TextStyle localTypography = ((Typography) $composer6.consume(LocalTypography.current)).bodyStyle;
                        TextKt.Text(str3, null, settingsParams.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, localTypography, $composer6, 0, 131066);
                        // The handler is rebuilt only when the view model instance changed or the
                        // slot is still empty. Otherwise the stored ActionHandler with code 5 is
                        // reused.
                        boolean changedViewModel = $composer6.changedInstance(viewModel);
                        Object remembered = $composer6.rememberedValue();
                        if (changedViewModel || remembered == composeMarker) {
                            remembered = new ActionHandler(viewModel, 5);
                            $composer6.updateRememberedValue(remembered);
                        }
                        // The button carries the test tag "ui.copy", and its content is a
                        // remembered ClickActionHandler with code 21.
                        ContentIcons.outlinedButton((Thunk) remembered, CoroutineLauncher.testTag(emptyModifier, "ui.copy"), false, null, null, null, null, null,
                                ComposeRuntime.rememberLambda(-1452929817, new ClickActionHandler(viewModel, 21), $composer6), $composer6, 805306416, 508);
                    } else {
                        $composer6.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    RippleDefaults RenderContext = (RippleDefaults) obj;
                    RenderContext $composer2 = (RenderContext) obj2;
                    int $changed2 = (Integer) obj3;
                    if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 0x11) != 16)) {
                        // Cases 4 and 5 each render a single label in the error color, for delete
                        // and for its confirmation, without reading typography from the tree.
                        TextKt.Text(viewModel.store.localize("storeDelete"), null, settingsParams.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2,
                                0, 262138);
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    RenderContext $composer3 = (RenderContext) obj2;
                    int $changed3 = (Integer) obj3;
                    if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 0x11) != 16)) {
                        TextKt.Text(viewModel.store.localize("storeDeleteConfirm"), null, settingsParams.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, $composer3, 0, 262138);
                    } else {
                        $composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    RenderContext $composer7 = (RenderContext) obj2;
                    int $changed7 = (Integer) obj3;
                    if ($composer7.shouldExecute($changed7 & 1, ($changed7 & 0x11) != 16)) {
                        // This follows the text pattern of case 3, without the button.
                        String str4 = viewModel.store.localize("aboutBodyKotlin");
                        // The body style comes from the LocalTypography value current at this point in
                        // the tree.
                        TextStyle localTypography2 = ((Typography) $composer7.consume(LocalTypography.current)).bodyStyle;
                        TextKt.Text(str4, null, settingsParams.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, localTypography2, $composer7, 0, 131066);
                    } else {
                        $composer7.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    RenderContext $composer8 = (RenderContext) obj2;
                    int $changed8 = (Integer) obj3;
                    if ($composer8.shouldExecute($changed8 & 1, ($changed8 & 0x11) != 16)) {
                        // The store is read once and used for both the body text and the link
                        // label.
                        DocumentViewModel documentViewModel = viewModel.store;
                        String str5 = documentViewModel.localize("inWordBody");
                        TextStyle localTypography3 = ((Typography) $composer8.consume(LocalTypography.current)).bodyStyle;
                        TextKt.Text(str5, null, settingsParams.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, localTypography3, $composer8, 0, 131066);
                        ImageVector localStorage3 = CoroutineLauncher.documentIcon();
                        String str6 = documentViewModel.localize("inWordOpen");
                        // This uses the same remember rule as case 3; here the link row's handler
                        // is an ActionHandler with code 9.
                        boolean changedViewModel = $composer8.changedInstance(viewModel);
                        Object obj4 = $composer8.rememberedValue();
                        if (changedViewModel || obj4 == composeMarker) {
                            obj4 = new ActionHandler(viewModel, 9);
                            $composer8.updateRememberedValue(obj4);
                        }
                        PreferenceRowGroup.linkRow(localStorage3, str6, (Thunk) obj4, $composer8, 0);
                    } else {
                        $composer8.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    RenderContext $composer = (RenderContext) obj2;
                    int $changed = (Integer) obj3;
                    if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                        // Icons are cached in static fields. The first call finds null, builds the
                        // vector and stores it, and later calls reuse the stored instance.
                        ImageVector panTool = IconCache.panTool;
                        if (panTool == null) {
                            // Path coordinates below use the 24 by 24 units given here, and the
                            // fill is a solid black brush.
                            ImageVectorBuilder property0 = new ImageVectorBuilder("Outlined.PanTool", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidBrush brush = new SolidBrush(ColorPalette.black);
                            // Relative commands move from the current point. For example, the path
                            // starts at (18, 24), and horizontalLineToRelative(-6.55) reaches
                            // (11.45, 24); close ends each of the two subpaths.
                            PathBuilder pathParser = new PathBuilder(2);
                            pathParser.moveTo(18f, 24f);
                            pathParser.horizontalLineToRelative(-6.55f);
                            pathParser.curveToRelative(-1.08f, 0f, -2.14f, -0.45f, -2.89f, -1.23f);
                            pathParser.lineToRelative(-7.3f, -7.61f);
                            pathParser.lineToRelative(2.07f, -1.83f);
                            pathParser.curveToRelative(0.62f, -0.55f, 1.53f, -0.66f, 2.26f, -0.27f);
                            pathParser.lineTo(8f, 14.34f);
                            pathParser.verticalLineTo(4.79f);
                            pathParser.curveToRelative(0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                            pathParser.curveToRelative(0.17f, 0f, 0.34f, 0.02f, 0.51f, 0.05f);
                            pathParser.curveToRelative(0.09f, -1.3f, 1.17f, -2.33f, 2.49f, -2.33f);
                            pathParser.curveToRelative(0.86f, 0f, 1.61f, 0.43f, 2.06f, 1.09f);
                            pathParser.curveToRelative(0.29f, -0.12f, 0.61f, -0.18f, 0.94f, -0.18f);
                            pathParser.curveToRelative(1.38f, 0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            pathParser.verticalLineToRelative(0.28f);
                            pathParser.curveToRelative(0.16f, -0.03f, 0.33f, -0.05f, 0.5f, -0.05f);
                            pathParser.curveToRelative(1.38f, 0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            pathParser.verticalLineTo(20f);
                            pathParser.curveToRelative(0f, 2.21f, -1.79f, 4f, -4f, 4f);
                            pathParser.close();
                            pathParser.moveTo(4.14f, 15.28f);
                            pathParser.lineToRelative(5.86f, 6.1f);
                            pathParser.curveToRelative(0.38f, 0.39f, 0.9f, 0.62f, 1.44f, 0.62f);
                            pathParser.horizontalLineTo(18f);
                            pathParser.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                            pathParser.verticalLineTo(6.15f);
                            pathParser.curveToRelative(0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                            pathParser.reflectiveCurveToRelative(-0.5f, 0.22f, -0.5f, 0.5f);
                            pathParser.verticalLineTo(12f);
                            pathParser.horizontalLineToRelative(-2f);
                            pathParser.verticalLineTo(3.42f);
                            pathParser.curveToRelative(0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                            pathParser.reflectiveCurveToRelative(-0.5f, 0.22f, -0.5f, 0.5f);
                            pathParser.verticalLineTo(12f);
                            pathParser.horizontalLineToRelative(-2f);
                            pathParser.verticalLineTo(2.51f);
                            pathParser.curveToRelative(0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                            pathParser.reflectiveCurveToRelative(-0.5f, 0.22f, -0.5f, 0.5f);
                            pathParser.verticalLineTo(12f);
                            pathParser.horizontalLineToRelative(-2f);
                            pathParser.verticalLineTo(4.79f);
                            pathParser.curveToRelative(0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                            pathParser.reflectiveCurveToRelative(-0.5f, 0.23f, -0.5f, 0.5f);
                            pathParser.verticalLineToRelative(12.87f);
                            pathParser.lineToRelative(-5.35f, -2.83f);
                            pathParser.lineToRelative(-0.51f, 0.45f);
                            pathParser.close();
                            // addPath takes the nodes collected by the builder; build then
                            // produces the vector that is cached.
                            ImageVectorBuilder.addPath(property0, pathParser.nodes, brush);
                            panTool = property0.build();
                            IconCache.panTool = panTool;
                        }
                        // Four link rows follow, with ActionHandler codes 10 to 13, and a divider
                        // in the divider color between each pair.
                        DocumentViewModel documentViewModel2 = viewModel.store;
                        String str7 = documentViewModel2.localize("privacyPolicy");
                        boolean changedPrivacy = $composer.changedInstance(viewModel);
                        // rememberedValue takes no key, so the slots here are matched only by the
                        // order of the calls, and the four rows must keep this sequence.
                        Object obj5 = $composer.rememberedValue();
                        if (changedPrivacy || obj5 == composeMarker) {
                            obj5 = new ActionHandler(viewModel, 10);
                            $composer.updateRememberedValue(obj5);
                        }
                        PreferenceRowGroup.linkRow(panTool, str7, (Thunk) obj5, $composer, 0);
                        ContentIcons.divider(null, 0.0F, settingsParams.dividerColor, $composer, 0);
                        ImageVector localStorage = CoroutineLauncher.documentIcon();
                        String str3 = documentViewModel2.localize("terms");
                        boolean changedTerms = $composer.changedInstance(viewModel);
                        Object obj6 = $composer.rememberedValue();
                        if (changedTerms || obj6 == composeMarker) {
                            obj6 = new ActionHandler(viewModel, 11);
                            $composer.updateRememberedValue(obj6);
                        }
                        PreferenceRowGroup.linkRow(localStorage, str3, (Thunk) obj6, $composer, 0);
                        ContentIcons.divider(null, 0.0F, settingsParams.dividerColor, $composer, 0);
                        ImageVector localStorage2 = SpacerKt.contactIcon();
                        String str8 = documentViewModel2.localize("contact");
                        boolean changedContact = $composer.changedInstance(viewModel);
                        Object obj7 = $composer.rememberedValue();
                        if (changedContact || obj7 == composeMarker) {
                            obj7 = new ActionHandler(viewModel, 12);
                            $composer.updateRememberedValue(obj7);
                        }
                        PreferenceRowGroup.linkRow(localStorage2, str8, (Thunk) obj7, $composer, 0);
                        ContentIcons.divider(null, 0.0F, settingsParams.dividerColor, $composer, 0);
                        ImageVector property1 = IconCache.menuBook;
                        if (property1 == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.MenuBook", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                    96);
                            long black;
                            // black is read once and reused for the three further brushes, giving
                            // four filled paths of the same color.
                            SolidBrush brush = new SolidBrush(black = ColorPalette.black);
                            PathBuilder path = new PathBuilder(2);
                            path.moveTo(21f, 5f);
                            path.curveToRelative(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f);
                            path.curveToRelative(-1.95f, 0f, -4.05f, 0.4f, -5.5f, 1.5f);
                            path.curveToRelative(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
                            path.reflectiveCurveTo(2.45f, 4.9f, 1f, 6f);
                            path.verticalLineToRelative(14.65f);
                            path.curveToRelative(0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f);
                            path.curveToRelative(0.1f, 0f, 0.15f, -0.05f, 0.25f, -0.05f);
                            path.curveTo(3.1f, 20.45f, 5.05f, 20f, 6.5f, 20f);
                            path.curveToRelative(1.95f, 0f, 4.05f, 0.4f, 5.5f, 1.5f);
                            path.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                            path.curveToRelative(1.65f, 0f, 3.35f, 0.3f, 4.75f, 1.05f);
                            path.curveToRelative(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f);
                            path.curveToRelative(0.25f, 0f, 0.5f, -0.25f, 0.5f, -0.5f);
                            path.verticalLineTo(6f);
                            path.curveTo(22.4f, 5.55f, 21.75f, 5.25f, 21f, 5f);
                            path.close();
                            path.moveTo(21f, 18.5f);
                            path.curveToRelative(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
                            path.curveToRelative(-1.7f, 0f, -4.15f, 0.65f, -5.5f, 1.5f);
                            path.verticalLineTo(8f);
                            path.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
                            path.curveToRelative(1.2f, 0f, 2.4f, 0.15f, 3.5f, 0.5f);
                            path.verticalLineTo(18.5f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            SolidBrush brush1 = new SolidBrush(black);
                            // Each of the three stripes is an explicit node list, added as its own
                            // path; 32 is only the initial list capacity.
                            ArrayList nodes = new ArrayList<>(32);
                            nodes.add(new MoveToNode(17.5f, 10.5f));
                            nodes.add(new RelativeCurveNode(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                            nodes.add(new VerticalToNode(9.24f));
                            nodes.add(new CurveToNode(19.21f, 9.09f, 18.36f, 9f, 17.5f, 9f));
                            nodes.add(new RelativeCurveNode(-1.7f, 0f, -3.24f, 0.29f, -4.5f, 0.83f));
                            nodes.add(new RelativeVerticalNode(1.66f));
                            nodes.add(new CurveToNode(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f));
                            // The same CloseNode instance closes all three node lists.
                            CloseNode close = CloseNode.INSTANCE;
                            nodes.add(close);
                            ImageVectorBuilder.addPath(builder, nodes, brush1);
                            SolidBrush brush2 = new SolidBrush(black);
                            ArrayList nodes1 = new ArrayList<>(32);
                            nodes1.add(new MoveToNode(13f, 12.49f));
                            nodes1.add(new RelativeVerticalNode(1.66f));
                            nodes1.add(new RelativeCurveNode(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                            nodes1.add(new RelativeCurveNode(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                            nodes1.add(new VerticalToNode(11.9f));
                            nodes1.add(new RelativeCurveNode(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f));
                            nodes1.add(new CurveToNode(15.8f, 11.66f, 14.26f, 11.96f, 13f, 12.49f));
                            nodes1.add(close);
                            ImageVectorBuilder.addPath(builder, nodes1, brush2);
                            SolidBrush brush3 = new SolidBrush(black);
                            ArrayList nodes2 = new ArrayList<>(32);
                            nodes2.add(new MoveToNode(17.5f, 14.33f));
                            nodes2.add(new RelativeCurveNode(-1.7f, 0f, -3.24f, 0.29f, -4.5f, 0.83f));
                            nodes2.add(new RelativeVerticalNode(1.66f));
                            nodes2.add(new RelativeCurveNode(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
                            nodes2.add(new RelativeCurveNode(0.88f, 0f, 1.73f, 0.09f, 2.5f, 0.26f));
                            nodes2.add(new RelativeVerticalNode(-1.52f));
                            nodes2.add(new CurveToNode(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f));
                            nodes2.add(close);
                            ImageVectorBuilder.addPath(builder, nodes2, brush3);
                            // This caches the menu book icon the same way as the pan tool: it is
                            // built on the first call and reused afterwards.
                            property1 = builder.build();
                            IconCache.menuBook = property1;
                        }
                        String str9 = documentViewModel2.localize("licenses");
                        boolean changedLicenses = $composer.changedInstance(viewModel);
                        Object check = $composer.rememberedValue();
                        if (changedLicenses || check == composeMarker) {
                            check = new ActionHandler(viewModel, 13);
                            $composer.updateRememberedValue(check);
                        }
                        PreferenceRowGroup.linkRow(property1, str9, (Thunk) check, $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RenderContext $composer = (RenderContext) obj2;
                    int $changed = (Integer) obj3;
                    if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                        AppLauncherHelper tracker = viewModel.tracker;
                        DocumentViewModel documentViewModel4 = viewModel.store;
                        // The default case follows the same lazy build-and-store pattern, with its
                        // cache held in SaveIcons.
                        ImageVector property = SaveIcons.fileOpenIcon;
                        if (property == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.FileOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidBrush brush = new SolidBrush(ColorPalette.black);
                            PathBuilder pathParser = new PathBuilder(2);
                            pathParser.moveTo(15f, 22f);
                            pathParser.horizontalLineTo(6f);
                            pathParser.curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f);
                            pathParser.verticalLineTo(4f);
                            pathParser.curveToRelative(0f, -1.1f, 0.9f, -2f, 2f, -2f);
                            pathParser.horizontalLineToRelative(8f);
                            pathParser.lineToRelative(6f, 6f);
                            pathParser.verticalLineToRelative(6f);
                            pathParser.horizontalLineToRelative(-2f);
                            pathParser.verticalLineTo(9f);
                            pathParser.horizontalLineToRelative(-5f);
                            pathParser.verticalLineTo(4f);
                            pathParser.horizontalLineTo(6f);
                            pathParser.verticalLineToRelative(16f);
                            pathParser.horizontalLineToRelative(9f);
                            pathParser.verticalLineTo(22f);
                            pathParser.close();
                            // The second subpath starts at (19, 21.66); lineToRelative(0, -2.24)
                            // reaches (19, 19.42).
                            pathParser.moveTo(19f, 21.66f);
                            pathParser.lineToRelative(0f, -2.24f);
                            pathParser.lineToRelative(2.95f, 2.95f);
                            pathParser.lineToRelative(1.41f, -1.41f);
                            pathParser.lineTo(20.41f, 18f);
                            pathParser.horizontalLineToRelative(2.24f);
                            pathParser.verticalLineToRelative(-2f);
                            pathParser.horizontalLineTo(17f);
                            pathParser.verticalLineToRelative(5.66f);
                            pathParser.horizontalLineTo(19f);
                            pathParser.close();
                            ImageVectorBuilder.addPath(builder, pathParser.nodes, brush);
                            property = builder.build();
                            SaveIcons.fileOpenIcon = property;
                        }
                        // This row uses the hint color, while the lock row below uses the text
                        // color; both pass 0 and 24 as trailing flags.
                        InfoRows.infoRow(property, documentViewModel4.localize("openHintAndroid"), settingsParams.hintColor, null, false, $composer, 0, 24);
                        // The lock icon is cached in BitUtils.lockIcon and built only while that
                        // field is null.
                        ImageVector lock = BitUtils.lockIcon;
                        if (lock == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidBrush brush = new SolidBrush(ColorPalette.black);
                            PathBuilder path = new PathBuilder(2);
                            path.moveTo(18f, 8f);
                            path.horizontalLineToRelative(-1f);
                            path.lineTo(17f, 6f);
                            path.curveToRelative(0f, -2.76f, -2.24f, -5f, -5f, -5f);
                            path.reflectiveCurveTo(7f, 3.24f, 7f, 6f);
                            path.verticalLineToRelative(2f);
                            path.lineTo(6f, 8f);
                            path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                            path.verticalLineToRelative(10f);
                            path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f);
                            path.horizontalLineToRelative(12f);
                            path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                            path.lineTo(20f, 10f);
                            path.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f);
                            path.close();
                            path.moveTo(9f, 6f);
                            path.curveToRelative(0f, -1.66f, 1.34f, -3f, 3f, -3f);
                            path.reflectiveCurveToRelative(3f, 1.34f, 3f, 3f);
                            path.verticalLineToRelative(2f);
                            path.lineTo(9f, 8f);
                            path.lineTo(9f, 6f);
                            path.close();
                            path.moveTo(18f, 20f);
                            path.lineTo(6f, 20f);
                            path.lineTo(6f, 10f);
                            path.horizontalLineToRelative(12f);
                            path.verticalLineToRelative(10f);
                            path.close();
                            // The last closed subpath starts at (12, 17) and runs through (14,
                            // 15), (12, 13) and (10, 15) back to (12, 17).
                            path.moveTo(12f, 17f);
                            path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                            path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f);
                            path.reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f);
                            path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            lock = builder.build();
                            BitUtils.lockIcon = lock;
                        }
                        InfoRows.infoRow(lock, documentViewModel4.localize("documentPrivacy"), settingsParams.textColor, null, false, $composer, 0, 24);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
