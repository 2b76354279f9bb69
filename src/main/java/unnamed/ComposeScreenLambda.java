/*
 * Emits UI into a RenderContext: an update-required prompt with a localized message, an
 * icon-and-label row, a store-waiting panel with two actions, a detail item's headers, a highlight
 * entry's groups, a family list, or a title over a message. Each branch first asks the context
 * whether to recompose, using the change flags in obj3, and otherwise skips to the group end.
 * Layout nodes are opened with startNode, created or reused depending on whether the context is
 * inserting, configured through NodeSetter calls, and closed with endGroup(true) in reverse order
 * of opening. Click lambdas are cached in remembered slots and rebuilt only when their inputs
 * report a change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runs one of several composable bodies chosen by mode, using the three captured objects. Each
 * branch casts first, second and third to its own types, so a mode and its constructor arguments
 * must agree. Every call returns Unit.INSTANCE.
 */
public final class ComposeScreenLambda implements TriFunction {
    /**
     * Selects the branch in apply: 0 to 5 have their own cases, and any other value, negative ones
     * included, runs the default title-and-message branch.
     */
    public final int mode;
    /**
     * In every mode except 3, first holds the StyleValues; mode 3 reads it as a DetailItem.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored out of order: obj goes to third, styleValues to first and
     * navigationViewModel to second, which fits the casts in modes 0, 2, 4 and 5, where second is
     * the NavigationViewModel.
     */
    public ComposeScreenLambda(Object obj, StyleValues styleValues, NavigationViewModel navigationViewModel, int i) {
        this.mode = i;
        this.third = obj;
        this.first = styleValues;
        this.second = navigationViewModel;
    }

    /**
     * Stores the arguments in order; the caller must pass types that match the chosen mode,
     * because a mismatch only surfaces as a ClassCastException inside apply.
     */
    public ComposeScreenLambda(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Always builds the store-waiting branch, mode 2, with storeActions as third.
     */
    public ComposeScreenLambda(NavigationViewModel navigationViewModel, StyleValues styleValues, StoreActions storeActions) {
        this.mode = 2;
        this.second = navigationViewModel;
        this.first = styleValues;
        this.third = storeActions;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        // Remembered slots are compared with this marker by identity to tell a slot that was never
        // written from one holding a cached lambda.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        EmptyModifier base = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                Object baseMatch = null;
                StyleValues styleValues = (StyleValues) first;
                NavigationViewModel navigationViewModel = (NavigationViewModel) second;
                UpdateScreenState updateState = (UpdateScreenState) third;
                BoundsScope boundsScope = (BoundsScope) obj;
                RenderContext renderContext = (RenderContext) obj2;
                int intValue = (Integer) obj3;
                // When neither bit 2 nor bit 4 of the flags is set, the BoundsScope's state is
                // worked out here: 4 if the context reports it changed, otherwise 2. With intValue
                // 0 and an unchanged scope, intValue becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= renderContext.hasChanged(boundsScope) ? 4 : 2;
                }
                // The second argument is false only when intValue & 0x13 equals 18: intValue 18 or
                // 22 gives 18, while 19 gives 19 and 20 gives 16, both true. The low bit is passed
                // separately as the first argument.
                if (renderContext.shouldRecompose(intValue & 1, (intValue & 0x13) != 18)) {
                    PixelDensity density = boundsScope.density;
                    long constraints = boundsScope.constraints;
                    // The scrolling box's height range gets the parent's maximum height converted
                    // with density.pxToDp, or positive infinity when the constraints have no
                    // height bound.
                    float maxHeight = ConstraintsUtil.hasBoundedHeight(constraints) ? density.pxToDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY;
                    ModifierChain scrolled = SizeModifiers.heightRange(ScrollModifiers.verticalScroll(base, ScrollModifiers.rememberScrollState(renderContext)), maxHeight, Float.NaN);
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    ModifierChain boxModifier = scrolled.then(fillWidth);
                    LayoutPolicy boxPolicy = BoxLayout.rememberBoxPolicy(JobKey.CENTER, false);
                    // The composition key's hash is taken before the node opens and is applied
                    // later through SET_KEY.
                    int hashCode = Long.hashCode(renderContext.compositionKey);
                    LocalValueMap locals = renderContext.currentLocals();
                    ModifierChain materialized = ModifierUtils.materialize(renderContext, boxModifier);
                    // startNode is followed by createNode while the context is inserting and by
                    // useNode otherwise, so a node is created only on the inserting pass and
                    // reused afterwards.
                    renderContext.startNode();
                    if (renderContext.inserting) {
                        renderContext.createNode();
                    } else {
                        renderContext.useNode();
                    }
                    // The setter order is policy, locals, key, then init, then modifier; every
                    // node block in this class uses this same order.
                    NodeSetter setPolicy = UpdateApiParser.SET_MEASURE_POLICY;
                    IntBoxing.set(setPolicy, renderContext, boxPolicy);
                    NodeSetter setLocals = UpdateApiParser.SET_LOCALS;
                    IntBoxing.set(setLocals, renderContext, locals);
                    Integer keyHash = hashCode;
                    NodeSetter setKey = UpdateApiParser.SET_KEY;
                    IntBoxing.set(setKey, renderContext, keyHash);
                    IntBoxing.init(renderContext);
                    NodeSetter setModifier = UpdateApiParser.SET_MODIFIER;
                    IntBoxing.set(setModifier, renderContext, materialized);
                    // The column's modifier applies maxWidth(480), then the fill-width modifier,
                    // and then padding with 32 and 48.
                    ModifierChain columnModifier = ModifierUtils.padding(SizeModifiers.maxWidth(480.0f).then(fillWidth), 32.0f, 48.0f);
                    HorizontalAlignment centerHorizontally = JobKey.CENTER_HORIZONTALLY;
                    // Children of the column get 16 of spacing and are centered horizontally, and
                    // the column node is set up with the same pattern as the box.
                    ColumnSpec columnPolicy = ColumnLayout.rememberColumnPolicy(new SpacedArrangement(16.0f, true, new SharedLambda(1)), centerHorizontally, renderContext, 54);
                    int hashCode2 = Long.hashCode(renderContext.compositionKey);
                    LocalValueMap locals2 = renderContext.currentLocals();
                    ModifierChain materialized2 = ModifierUtils.materialize(renderContext, columnModifier);
                    renderContext.startNode();
                    if (renderContext.inserting) {
                        renderContext.createNode();
                    } else {
                        renderContext.useNode();
                    }
                    IntBoxing.set(setPolicy, renderContext, columnPolicy);
                    IntBoxing.set(setLocals, renderContext, locals2);
                    IntBoxing.set(setKey, renderContext, hashCode2);
                    IntBoxing.init(renderContext);
                    IntBoxing.set(setModifier, renderContext, materialized2);
                    // The download icon is built once and cached
                    UpdateHolder downloadIcon = IconCache.outlinedDownload;
                    // The cached value lives in a static field of IconCache, so the path below
                    // runs only while that field is null.
                    if (downloadIcon == null) {
                        // The builder gets 24.0f for each of its four size arguments, and the path
                        // is three closed subpaths filled with a solid black brush.
                        VectorBuilder builder = new VectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColorBrush brush = new SolidColorBrush(ColorConstants.BLACK);
                        PathBuilder path = new PathBuilder(2);
                        // First subpath: from (19, 9) left to x 15, up to y 3, across to x 9, down
                        // to (9, 9), left to (5, 9), then two diagonal moves of 7 to (12, 16) and
                        // back up to (19, 9).
                        path.moveTo(19.0f, 9.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(15.0f, 3.0f);
                        path.lineTo(9.0f, 3.0f);
                        path.verticalLineToRelative(6.0f);
                        path.lineTo(5.0f, 9.0f);
                        path.lineToRelative(7.0f, 7.0f);
                        path.lineToRelative(7.0f, -7.0f);
                        path.close();
                        // Second subpath starts at (11, 11), runs up to y 5, across 2 to x 13,
                        // down 6 to y 11, right 1.17 to x 14.17, then to (12, 13.17) and back
                        // through (9.83, 11).
                        path.moveTo(11.0f, 11.0f);
                        path.lineTo(11.0f, 5.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(1.17f);
                        path.lineTo(12.0f, 13.17f);
                        path.lineTo(9.83f, 11.0f);
                        path.lineTo(11.0f, 11.0f);
                        path.close();
                        // Third subpath is a bar from x 5 to x 19 between y 18 and y 20.
                        path.moveTo(5.0f, 18.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(5.0f, 20.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, brush);
                        downloadIcon = builder.build();
                        IconCache.outlinedDownload = downloadIcon;
                    }
                    // The icon is drawn at size 44 with bodyColor passed as its color.
                    IconKt.Icon(downloadIcon, null, SizeModifiers.size(base, 44.0f), styleValues.bodyColor, renderContext, 432, 0);
                    DocumentViewModel store = navigationViewModel.store;
                    // The title and the fallback body both come from the store's localize lookup
                    // under fixed keys.
                    String title = store.localize("updateRequiredTitle");
                    TextAppearance titleStyle = ((TypeScale) renderContext.consume(LocalTypography.current)).titleStyle;
                    long titleColor = styleValues.titleColor;
                    // The semantics lambda has no inputs, so it is created once, while the slot
                    // still holds the empty marker, and reused on every later pass.
                    Object semanticsBlock = renderContext.rememberedValue();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new SemanticsLambda(13);
                        renderContext.updateRememberedValue(semanticsBlock);
                    }
                    TextKt.Text(title, Semantics.apply(base, (Function1) semanticsBlock), titleColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, renderContext, 0,
                            130040);
                    // The update message is taken from the remote UpdateInfo messages map when
                    // both config and update info exist; otherwise the localized
                    // updateRequiredBody is shown.
                    String languageCode = store.language;
                    String fallbackBody = store.localize("updateRequiredBody");
                    RemoteConfig config = updateState.config;
                    String value;
                    if (config != null) {
                        UpdateInfo updateInfo = config.getUpdateInfo();
                        if (updateInfo != null) {
                            // The language is lowercased with Locale.ROOT and underscores become
                            // hyphens, so pt_BR becomes pt-br. Map keys are only lowercased, not
                            // hyphenated, so a key written PT-BR matches but one written pt_BR
                            // does not.
                            String lowerCode = languageCode.toLowerCase(Locale.ROOT);
                            String normalized = lowerCode.replace('_', '-');
                            Map messages = updateInfo.messages;
                            // Exact match on the normalized language tag first
                            Iterator iterator = messages.entrySet().iterator();
                            Object exactMatch;
                            String key;
                            // The do-while stops on the first key equal to the normalized tag;
                            // when the iterator runs out, exactMatch is set to null and the loop
                            // breaks.
                            do {
                                if (!iterator.hasNext()) {
                                    exactMatch = null;
                                    break;
                                }
                                exactMatch = iterator.next();
                                key = ((String) ((Map.Entry) exactMatch).getKey()).toLowerCase(Locale.ROOT);
                            } while (!key.equals(normalized));
                            Map.Entry entry = (Map.Entry) exactMatch;
                            // Tracing pt_BR with keys pt and en: no key equals pt-br, so the base
                            // pass runs and the pt entry is used. With only en present, the en
                            // value is used.
                            if (entry == null) {
                                // Then the base language, then English
                                String baseLanguage = StringsKt.substringBefore(normalized, '-', normalized);
                                // The first entry whose lowercased key equals the base language
                                // wins, so map iteration order decides between keys that differ
                                // only in case.
                                for (Object candidate : messages.entrySet()) {
                                    String candidateKey = ((String) ((Map.Entry) candidate).getKey()).toLowerCase(Locale.ROOT);
                                    if (candidateKey.equals(baseLanguage)) {
                                        baseMatch = candidate;
                                        break;
                                    }
                                }
                                Map.Entry baseEntry = (Map.Entry) baseMatch;
                                if (baseEntry != null) {
                                    value = (String) baseEntry.getValue();
                                } else {
                                    // The English fallback uses get with the literal key en, so
                                    // unlike the scans above it is case-sensitive.
                                    value = (String) messages.get("en");
                                }
                            } else {
                                value = (String) entry.getValue();
                            }
                            // A matched entry with a null value, or a map with no en entry, falls
                            // back to the localized body.
                            if (value == null) {
                                value = fallbackBody;
                            }
                        } else {
                            value = fallbackBody;
                        }
                    } else {
                        value = fallbackBody;
                    }
                    TextAppearance bodyStyle = ((TypeScale) renderContext.consume(LocalTypography.current)).bodyStyle;
                    // The body uses bodyColor and the same TextAlignment(3) as the title.
                    TextKt.Text(value, null, styleValues.bodyColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, renderContext, 0, 130042);
                    boolean changed = renderContext.changed(updateState);
                    Object onUpdate = renderContext.rememberedValue();
                    // The click handler is rebuilt when updateState reports a change or the slot
                    // is empty, so it never holds an older updateState.
                    if (changed || onUpdate == empty) {
                        onUpdate = new UpdateClickLambda(updateState, 1);
                        renderContext.updateRememberedValue(onUpdate);
                    }
                    // paddingMasked receives 8.0f as its only nonzero value with mask 13. The
                    // button content is a remembered composable lambda under a fixed key, wrapping
                    // ClickActionHandler with mode 2.
                    ContentIcons.primaryButton((Function0) onUpdate, ModifierUtils.paddingMasked(base, 0.0f, 8.0f, 0.0f, 13), false, null, null, null, null, null,
                            ComposeRuntime.rememberComposableLambda(-160392572, new ClickActionHandler(navigationViewModel, 2), renderContext), renderContext, 805306416, 508);
                    // The first endGroup closes the column and the second closes the scrolling
                    // box, matching the two startNode calls in reverse order.
                    renderContext.endGroup(true);
                    renderContext.endGroup(true);
                } else {
                    // When recomposition is not needed, the whole group is skipped and nothing is
                    // emitted.
                    renderContext.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                StyleValues styleValues = (StyleValues) first;
                UpdateHolder icon = (UpdateHolder) second;
                String label = (String) third;
                RenderContext renderContext = (RenderContext) obj2;
                int intValue = (Integer) obj3;
                // Modes 1 to 5 and the default test obj3 & 0x11 against 16: only flags with bit 16
                // set and bit 1 clear, such as 16 or 18, give false, while 17 gives 17 and true.
                if (renderContext.shouldRecompose(intValue & 1, (intValue & 0x11) != 16)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    VerticalAlignment centerVertically = JobKey.CENTER_VERTICALLY;
                    // The row fills the width, spaces children by 10 and centers them vertically.
                    // It holds a 20-size icon with iconColor and then the label in titleColor.
                    RowSpec rememberPair = ModifierHelper.rememberPair(new SpacedArrangement(10.0f, true, new SharedLambda(1)), centerVertically, renderContext, 54);
                    int hashCode = Long.hashCode(renderContext.compositionKey);
                    LocalValueMap locals = renderContext.currentLocals();
                    ModifierChain materialized = ModifierUtils.materialize(renderContext, fillWidth);
                    renderContext.startNode();
                    if (renderContext.inserting) {
                        renderContext.createNode();
                    } else {
                        renderContext.useNode();
                    }
                    IntBoxing.set(UpdateApiParser.SET_MEASURE_POLICY, renderContext, rememberPair);
                    IntBoxing.set(UpdateApiParser.SET_LOCALS, renderContext, locals);
                    Integer keyHash = hashCode;
                    IntBoxing.set(UpdateApiParser.SET_KEY, renderContext, keyHash);
                    IntBoxing.init(renderContext);
                    IntBoxing.set(UpdateApiParser.SET_MODIFIER, renderContext, materialized);
                    long iconColor = styleValues.iconColor;
                    IconKt.Icon(icon, null, SizeModifiers.size(base, 20.0f), iconColor, renderContext, 432, 0);
                    TextKt.Text(label, null, styleValues.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, renderContext, 0, 262138);
                    // Only one node was opened, so a single endGroup closes it.
                    renderContext.endGroup(true);
                } else {
                    renderContext.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                NavigationViewModel navigationViewModel = (NavigationViewModel) second;
                StyleValues styleValues = (StyleValues) first;
                StoreActions storeActions = (StoreActions) third;
                RenderContext renderContext = (RenderContext) obj2;
                int intValue = (Integer) obj3;
                if (renderContext.shouldRecompose(intValue & 1, (intValue & 0x11) != 16)) {
                    // The outer row uses the bare base modifier and holds the spinner and the
                    // semibold heading.
                    RowSpec rememberPair = ModifierHelper.rememberPair(new SpacedArrangement(10.0f, true, new SharedLambda(1)), JobKey.CENTER_VERTICALLY, renderContext, 54);
                    int hashCode = Long.hashCode(renderContext.compositionKey);
                    LocalValueMap locals = renderContext.currentLocals();
                    ModifierChain materialized = ModifierUtils.materialize(renderContext, base);
                    renderContext.startNode();
                    if (renderContext.inserting) {
                        renderContext.createNode();
                    } else {
                        renderContext.useNode();
                    }
                    NodeSetter setPolicy = UpdateApiParser.SET_MEASURE_POLICY;
                    IntBoxing.set(setPolicy, renderContext, rememberPair);
                    NodeSetter setLocals = UpdateApiParser.SET_LOCALS;
                    IntBoxing.set(setLocals, renderContext, locals);
                    Integer keyHash = hashCode;
                    NodeSetter setKey = UpdateApiParser.SET_KEY;
                    IntBoxing.set(setKey, renderContext, keyHash);
                    IntBoxing.init(renderContext);
                    NodeSetter setModifier = UpdateApiParser.SET_MODIFIER;
                    IntBoxing.set(setModifier, renderContext, materialized);
                    // The spinner is size 20, with iconColor and 2.0f passed after the modifier.
                    ProgressIndicatorKt.CircularProgressIndicator(SizeModifiers.size(base, 20.0f), styleValues.iconColor, 2.0f, 0L, 0, 0.0f, renderContext, 390, 56);
                    DocumentViewModel store = navigationViewModel.store;
                    String nativeText = store.localize("storeWaitingTitle");
                    LocalKey typography = LocalTypography.current;
                    TextAppearance textStyle = ((TypeScale) renderContext.consume(typography)).headingStyle;
                    FontWeight weight = FontWeight.SemiBold;
                    TextKt.Text(nativeText, null, styleValues.titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, renderContext, 1572864, 131002);
                    // This endGroup closes the first row right after the heading, so the body text
                    // and the action row that follow are its siblings, not its children.
                    renderContext.endGroup(true);
                    String nativeText2 = store.localize("storeWaitingBody");
                    TextAppearance textStyle2 = ((TypeScale) renderContext.consume(typography)).captionStyle;
                    TextKt.Text(nativeText2, null, styleValues.bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, renderContext, 0, 131066);
                    // The action row spaces children by 8 with top alignment and holds the primary
                    // and secondary buttons.
                    RowSpec rememberPair2 = ModifierHelper.rememberPair(new SpacedArrangement(8.0f, true, new SharedLambda(1)), JobKey.TOP, renderContext, 6);
                    int hashCode2 = Long.hashCode(renderContext.compositionKey);
                    LocalValueMap locals2 = renderContext.currentLocals();
                    ModifierChain materialized2 = ModifierUtils.materialize(renderContext, base);
                    renderContext.startNode();
                    if (renderContext.inserting) {
                        renderContext.createNode();
                    } else {
                        renderContext.useNode();
                    }
                    IntBoxing.set(setPolicy, renderContext, rememberPair2);
                    IntBoxing.set(setLocals, renderContext, locals2);
                    IntBoxing.set(setKey, renderContext, hashCode2);
                    IntBoxing.init(renderContext);
                    IntBoxing.set(setModifier, renderContext, materialized2);
                    // The non-short-circuit | makes both changed calls run on every pass, and the
                    // primary action is rebuilt if either the view model or storeActions changed.
                    boolean changed = renderContext.changed(navigationViewModel) | renderContext.changed(storeActions);
                    Object rememberedValue = renderContext.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new StoreButtonAction(navigationViewModel, storeActions, 2);
                        renderContext.updateRememberedValue(rememberedValue);
                    }
                    ContentIcons.scaffoldWithTitle((Function0) rememberedValue, null, false, null, null, null, null, ComposeRuntime.rememberComposableLambda(1292070028, new ClickActionHandler(navigationViewModel, 18), renderContext), renderContext, 805306368, 510);
                    // The secondary action depends only on storeActions, so a change to the view
                    // model alone keeps the cached one.
                    boolean changed2 = renderContext.changed(storeActions);
                    Object rememberedValue2 = renderContext.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new StoreSecondaryAction(0, storeActions);
                        renderContext.updateRememberedValue(rememberedValue2);
                    }
                    ContentIcons.scaffoldFab((Function0) rememberedValue2, null, false, null, null, null, ComposeRuntime.rememberComposableLambda(2042689495, new ClickActionHandler(navigationViewModel, 19), renderContext), renderContext, 805306368, 510);
                    // Closes the action row opened above.
                    renderContext.endGroup(true);
                } else {
                    renderContext.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                DetailItem detailItem = (DetailItem) first;
                NavigationViewModel navigationViewModel2 = (NavigationViewModel) second;
                Function1 modifierFor = (Function1) third;
                RenderContext renderContext2 = (RenderContext) obj2;
                int intValue2 = (Integer) obj3;
                if (renderContext2.shouldRecompose(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    // A replace group with a fixed key wraps the header loop and is closed with
                    // endGroup(false) before the privacy section.
                    renderContext2.startReplaceGroup(-1405538741);
                    Iterable iterable = detailItem.entries;
                    // Entries with a null key are dropped first: entries keyed a, null and b
                    // produce two headers, for a and b.
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj4 : iterable) {
                        if (((HighlightEntry) obj4).key != null) {
                            arrayList.add(obj4);
                        }
                    }
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object obj5 = arrayList.get(index);
                        index++;
                        HighlightEntry highlightEntry = (HighlightEntry) obj5;
                        // Each header's modifier comes from the captured function applied to that
                        // entry, and 0x40 is ORed into the shared change flags.
                        ModifierChain modifier = (ModifierChain) modifierFor.invoke(highlightEntry);
                        int flags = NavigationViewModel.CHANGED_FLAGS;
                        DocumentSections.ItemHeader(navigationViewModel2, highlightEntry, modifier, renderContext2, flags | 0x40);
                    }
                    renderContext2.endGroup(false);
                    // The privacy section follows the headers, outside the replace group.
                    DocumentSections.PrivacySection(navigationViewModel2, renderContext2, NavigationViewModel.CHANGED_FLAGS);
                } else {
                    renderContext2.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                HighlightEntry highlightEntry2 = (HighlightEntry) third;
                StyleValues styleValues3 = (StyleValues) first;
                NavigationViewModel navigationViewModel3 = (NavigationViewModel) second;
                RenderContext renderContext3 = (RenderContext) obj2;
                int intValue3 = (Integer) obj3;
                if (renderContext3.shouldRecompose(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    String str2 = highlightEntry2.title;
                    List list = highlightEntry2.groups;
                    // The two replace-group keys differ by one depending on whether a title is
                    // present, so the titled and untitled cases each get their own group key.
                    if (str2 == null) {
                        renderContext3.startReplaceGroup(1862460669);
                    } else {
                        renderContext3.startReplaceGroup(1862460670);
                        TextAppearance textStyle3 = ((TypeScale) renderContext3.consume(LocalTypography.current)).captionStyle;
                        FontWeight weight = FontWeight.SemiBold;
                        TextKt.Text(str2, null, styleValues3.titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, renderContext3, 1572864, 131002);
                    }
                    renderContext3.endGroup(false);
                    int i = 0;
                    for (Object obj7 : list) {
                        int i4 = i + 1;
                        // The negative-index check only fires after the int counter overflows,
                        // which CollectionsKt reports by throwing.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        DetailItemGroup detailItemGroup = (DetailItemGroup) obj7;
                        // The third argument to ExpandableGroup is true only for these pairs:
                        // section paragraph or sample with kind noSuchCaption, and section
                        // leftovers with kind highlighted or broken. A null or any other section
                        // gives false.
                        String section = navigationViewModel3.currentSection();
                        boolean z = false;
                        if (section != null) {
                            // The string switch compares hashCode first and then equals, so a
                            // different section with a colliding hash still fails the test.
                            int hashCode3 = section.hashCode();
                            if (hashCode3 != -909675094) {
                                if (hashCode3 != 1756801656) {
                                    if (hashCode3 == 1949288814 && section.equals("paragraph") && Intrinsics.areEqual(detailItemGroup.kind, "noSuchCaption")) {
                                        z = true;
                                    }
                                } else if (section.equals("leftovers")) {
                                    if (Intrinsics.areEqual(detailItemGroup.kind, "highlighted") || Intrinsics.areEqual(detailItemGroup.kind, "broken")) {
                                        z = true;
                                    }
                                }
                            } else if (section.equals("sample") && Intrinsics.areEqual(detailItemGroup.kind, "noSuchCaption")) {
                                z = true;
                            }
                        }
                        int flags = NavigationViewModel.CHANGED_FLAGS;
                        DocumentSections.ExpandableGroup(navigationViewModel3, detailItemGroup, z, renderContext3, flags | 0x40);
                        // A spacer taking styleValues3.spacing goes only between groups, so three
                        // groups get two spacers; the last iteration opens an empty replace group
                        // with a different key.
                        if (i < list.size() - 1) {
                            renderContext3.startReplaceGroup(36017015);
                            ContentIcons.spacer(null, 0.0f, styleValues3.spacing, renderContext3, 0);
                        } else {
                            renderContext3.startReplaceGroup(1116559180);
                        }
                        renderContext3.endGroup(false);
                        i = i4;
                    }
                } else {
                    renderContext3.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                List list2 = (List) third;
                StyleValues styleValues4 = (StyleValues) first;
                NavigationViewModel navigationViewModel4 = (NavigationViewModel) second;
                RenderContext renderContext4 = (RenderContext) obj2;
                int intValue4 = (Integer) obj3;
                if (renderContext4.shouldRecompose(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                    int i = 0;
                    for (Object obj8 : list2) {
                        int i6 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        FamilyItem familyItem = (FamilyItem) obj8;
                        // Each family gets its own column, spaced by 4 and start-aligned, opened
                        // and closed inside the loop.
                        ColumnSpec columnPolicy = ColumnLayout.rememberColumnPolicy(new SpacedArrangement(4.0f, true, new SharedLambda(1)), JobKey.START, renderContext4, 6);
                        int hashCode4 = Long.hashCode(renderContext4.compositionKey);
                        LocalValueMap locals3 = renderContext4.currentLocals();
                        ModifierChain materialized3 = ModifierUtils.materialize(renderContext4, base);
                        renderContext4.startNode();
                        if (renderContext4.inserting) {
                            renderContext4.createNode();
                        } else {
                            renderContext4.useNode();
                        }
                        IntBoxing.set(UpdateApiParser.SET_MEASURE_POLICY, renderContext4, columnPolicy);
                        IntBoxing.set(UpdateApiParser.SET_LOCALS, renderContext4, locals3);
                        Integer keyHash = hashCode4;
                        IntBoxing.set(UpdateApiParser.SET_KEY, renderContext4, keyHash);
                        IntBoxing.init(renderContext4);
                        IntBoxing.set(UpdateApiParser.SET_MODIFIER, renderContext4, materialized3);
                        String familyKey = familyItem.key;
                        // Keys are built from the family key: key Kids gives familyKidsName, then
                        // familyKidsLineKotlin and, as a fallback, familyKidsLine.
                        String str4 = "family" + familyKey + "Name";
                        DocumentViewModel documentViewModel = navigationViewModel4.store;
                        String nativeText3 = documentViewModel.localize(str4);
                        LocalKey typography = LocalTypography.current;
                        TextAppearance textStyle5 = ((TypeScale) renderContext4.consume(typography)).bodyStyle;
                        FontWeight weight = FontWeight.SemiBold;
                        TextKt.Text(nativeText3, null, styleValues4.titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle5, renderContext4, 1572864, 131002);
                        String nativeText4 = documentViewModel.localize("family" + familyKey + "LineKotlin");
                        // A value still ending in the key suffix means no translation exists
                        if (StringsKt.endsWith(nativeText4, "LineKotlin", false)) {
                            nativeText4 = null;
                        }
                        // nativeText4 is null here only when the LineKotlin lookup ended with that
                        // suffix, and the suffix check is case-sensitive.
                        if (nativeText4 == null) {
                            nativeText4 = documentViewModel.localize("family" + familyKey + "Line");
                        }
                        TextAppearance textStyle6 = ((TypeScale) renderContext4.consume(typography)).captionStyle;
                        TextKt.Text(nativeText4, null, styleValues4.bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle6, renderContext4, 0, 131066);
                        // Both changed calls run on every pass, and the click action is rebuilt
                        // when either the view model or this family item changed.
                        boolean changed3 = renderContext4.changed(navigationViewModel4) | renderContext4.changed(familyItem);
                        Object rememberedValue3 = renderContext4.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new FamilyClickAction(2, navigationViewModel4, familyItem);
                            renderContext4.updateRememberedValue(rememberedValue3);
                        }
                        // The button content is FamilyButtonContent with mode 2 under a fixed
                        // composable key.
                        ContentIcons.scaffoldWithTitle((Function0) rememberedValue3, null, false, null, null, null, null, ComposeRuntime.rememberComposableLambda(1689205735, new FamilyButtonContent(2, navigationViewModel4, familyItem), renderContext4), renderContext4, 805306368, 510);
                        // The family column closes before the spacer, so spacers sit between
                        // columns rather than inside them.
                        renderContext4.endGroup(true);
                        // Only items before the last get a spacer: a list of two families gets
                        // one.
                        if (i < list2.size() - 1) {
                            renderContext4.startReplaceGroup(-2144588992);
                            ContentIcons.spacer(null, 0.0f, styleValues4.spacing, renderContext4, 0);
                        } else {
                            renderContext4.startReplaceGroup(-2057717597);
                        }
                        renderContext4.endGroup(false);
                        i = i6;
                    }
                } else {
                    renderContext4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The default branch reads second as the heading and third as the message passed
                // to MessageContent. It opens no node, so it has no endGroup of its own.
                StyleValues styleValues7 = (StyleValues) first;
                String str7 = (String) second;
                String message = (String) third;
                RenderContext renderContext5 = (RenderContext) obj2;
                int intValue5 = (Integer) obj3;
                if (renderContext5.shouldRecompose(intValue5 & 1, (intValue5 & 0x11) != 16)) {
                    TextAppearance textStyle7 = ((TypeScale) renderContext5.consume(LocalTypography.current)).headingStyle;
                    FontWeight weight = FontWeight.SemiBold;
                    TextKt.Text(str7, null, styleValues7.titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle7, renderContext5, 1572864, 131002);
                    ErrorActions.section(null, ComposeRuntime.rememberComposableLambda(678247802, new MessageContent(styleValues7, message), renderContext5), renderContext5, 48);
                } else {
                    renderContext5.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
