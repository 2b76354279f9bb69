/*
 * Renders the body of a paywall column from a ColumnContent scope, a RenderContext and change
 * flags, taking every decision from the PaywallState held in state. In order, it emits a header
 * column with the title and pro status, then a purchase column whose main area picks one of five
 * branches, then the notice, pending text and store footer. After that come a details section, a
 * restore column containing a button row, and a row of two link buttons. Text comes from localize
 * lookups on the navigation model's store, colors from the Palette, and click actions are kept in
 * remembered slots of the context. Each node is closed with end(true) and each group with
 * end(false), in nesting order.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the inputs the lambda reads on every pass; all are fixed at construction.
 */
public final class PaywallScreen implements TriFunction {
    public final NavigationViewModel resources;
    public final Palette product;
    public final MutableStateValue state;
    public final PurchaseActions actions;
    public final boolean directStore;
    /**
     * Captured only by the redeem StateAction when that action is first built.
     */
    public final MutableStateValue onCodeRedeem;

    public PaywallScreen(NavigationViewModel resources, Palette product, MutableStateValue state, PurchaseActions actions, boolean directStore, MutableStateValue onCodeRedeem) {
        this.resources = resources;
        this.product = product;
        this.state = state;
        this.actions = actions;
        this.directStore = directStore;
        this.onCodeRedeem = onCodeRedeem;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        NodeSetter setModifier = UpdateApiParser.setModifier;
        NodeSetter setCompositeKeyHash = UpdateApiParser.setCompositeKeyHash;
        NodeSetter setLocalMap = UpdateApiParser.setLocalMap;
        NodeSetter setMeasurePolicy = UpdateApiParser.setMeasurePolicy;
        ColumnContent scope = (ColumnContent) obj;
        RenderContext renderContext = (RenderContext) obj2;
        int changedFlags = ((Number) obj3).intValue();
        HorizontalAlignment alignment = JobKey.columnAlignment;
        scope.getClass();
        // When shouldExecute says the body need not run, the else branch calls skipToGroupEnd and
        // nothing below is emitted.
        if (renderContext.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
            // Header column with 6-unit spacing; the policy, key hash, locals and materialized
            // modifier are gathered before its node starts.
            ColumnPolicy headerColumn = ColumnLayout.measurePolicy(new SpacedArrangement(6.0f, true, new Diagnostics(1)), alignment, renderContext, 6);
            int keyHash = Long.hashCode(renderContext.compoundKeyHash);
            LocalMap locals = renderContext.currentLocals();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ModifierChain materialized = ComposeSupport.materialize(renderContext, modifier);
            // A node is created while the context is inserting and reused otherwise; the same
            // steps open every node in this method.
            renderContext.startNode();
            if (renderContext.inserting) {
                renderContext.createNode();
            } else {
                renderContext.useNode();
            }
            // The gathered values are written to the node in a fixed order, with the modifier set
            // last, after applyNodeChanges.
            BitUtils.set(setMeasurePolicy, renderContext, headerColumn);
            BitUtils.set(setLocalMap, renderContext, locals);
            BitUtils.set(setCompositeKeyHash, renderContext, keyHash);
            BitUtils.applyNodeChanges(renderContext);
            BitUtils.set(setModifier, renderContext, materialized);
            TextStyleSpec titleStyle = ResultUtils.typography(renderContext).titleStyle;
            FontWeight bold = FontWeight.Bold;
            Palette palette = this.product;
            long titleColor = palette.primary;
            // Title in bold with the palette's primary color, tagged ui.paywall.
            TextKt.Text("Acme Forms Plus", CoroutineLauncher.testTag(modifier, "ui.paywall"), titleColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, renderContext, 1572918, 131000);
            StateValue stateValue = this.state;
            // The status line switches between two localized keys according to isPro.
            String statusKey = ((PaywallState) stateValue.getValue()).isPro ? "proStatusPro" : "proStatusFree";
            NavigationViewModel navigationViewModel = this.resources;
            navigationViewModel.getClass();
            DocumentViewModel documentViewModel = navigationViewModel.store;
            String statusText = documentViewModel.localize(statusKey);
            TextStyleSpec bodyStyle = ResultUtils.typography(renderContext).bodyStyle;
            TextKt.Text(statusText, null, palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, renderContext, 0, 131066);
            // Closes the header column node.
            renderContext.end(true);
            // Purchase column with 12-unit spacing, holding the main purchase area, notices and
            // footers.
            ColumnPolicy purchaseColumn = ColumnLayout.measurePolicy(new SpacedArrangement(12.0f, true, new Diagnostics(1)), alignment, renderContext, 6);
            int keyHash2 = Long.hashCode(renderContext.compoundKeyHash);
            LocalMap locals2 = renderContext.currentLocals();
            ModifierChain materialized2 = ComposeSupport.materialize(renderContext, modifier);
            renderContext.startNode();
            if (renderContext.inserting) {
                renderContext.createNode();
            } else {
                renderContext.useNode();
            }
            BitUtils.set(setMeasurePolicy, renderContext, purchaseColumn);
            BitUtils.set(setLocalMap, renderContext, locals2);
            BitUtils.set(setCompositeKeyHash, renderContext, keyHash2);
            BitUtils.applyNodeChanges(renderContext);
            BitUtils.set(setModifier, renderContext, materialized2);
            boolean isOwned = ((PaywallState) stateValue.getValue()).isOwned;
            PurchaseActions purchaseActions = this.actions;
            EmptyMarker marker = EmptyComposeMarker.EMPTY;
            // Branches are tested in order, so owned takes precedence over the product list, the
            // running purchase, the family upgrade and the default buy option. Each branch opens a
            // group with its own integer.
            if (isOwned) {
                renderContext.startGroup(-1390384149);
                StatusItem.render(BitUtils.ownedIcon(), documentViewModel.localize("purchaseOwned"), palette.positive, CoroutineLauncher.testTag(modifier, "ui.paywall.owned"), true, renderContext, 27648, 0);
                renderContext.end(false);
            } else if (((PaywallState) stateValue.getValue()).productsVisible) {
                renderContext.startGroup(-1390378818);
                // The product list gets its own node, a column with 8-unit spacing holding a
                // heading and one button.
                ColumnPolicy productsColumn = ColumnLayout.measurePolicy(new SpacedArrangement(8.0f, true, new Diagnostics(1)), alignment, renderContext, 6);
                int keyHash3 = Long.hashCode(renderContext.compoundKeyHash);
                LocalMap locals3 = renderContext.currentLocals();
                ModifierChain materialized3 = ComposeSupport.materialize(renderContext, modifier);
                renderContext.startNode();
                if (renderContext.inserting) {
                    renderContext.createNode();
                } else {
                    renderContext.useNode();
                }
                BitUtils.set(setMeasurePolicy, renderContext, productsColumn);
                BitUtils.set(setLocalMap, renderContext, locals3);
                BitUtils.set(setCompositeKeyHash, renderContext, keyHash3);
                BitUtils.applyNodeChanges(renderContext);
                BitUtils.set(setModifier, renderContext, materialized3);
                String productsTitle = documentViewModel.localize("storeProducts");
                TextStyleSpec productsStyle = ResultUtils.typography(renderContext).bodyStyle;
                TextKt.Text(productsTitle, null, palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, productsStyle, renderContext, 0, 131066);
                // Uses | rather than ||, so both changed calls run on every pass whatever the
                // first one returns.
                boolean inputsChanged = renderContext.changed(navigationViewModel) | renderContext.changed(purchaseActions);
                Object productsAction = renderContext.rememberedValue();
                // The action is rebuilt when either input changed or the slot still holds the
                // empty marker; otherwise the remembered instance is reused.
                if (inputsChanged || productsAction == marker) {
                    productsAction = new PaywallAction(navigationViewModel, purchaseActions, 0);
                    renderContext.updateRememberedValue(productsAction);
                }
                ContentIcons.button((Function0) productsAction, null, false, null, null, null, ComposeRuntime.composableLambda(2134674528, new ClickActionHandler(navigationViewModel, 7), renderContext), renderContext, 805306368, 510);
                // Closes the product column node, then the branch group.
                renderContext.end(true);
                renderContext.end(false);
            } else if (Intrinsics.areEqual(((PaywallState) stateValue.getValue()).operation, PurchaseInProgress.INSTANCE)) {
                renderContext.startGroup(-1390367418);
                ComposeRuntime.purchaseProgress(navigationViewModel, purchaseActions, renderContext, NavigationViewModel.DEFAULT_LIMIT);
                renderContext.end(false);
            } else if (((PaywallState) stateValue.getValue()).familyUpgrade) {
                renderContext.startGroup(-1390365343);
                String familyTitle = documentViewModel.localize("purchaseFamily");
                // The family option shows the price stored under the pro product id.
                String price = (String) ((PaywallState) stateValue.getValue()).prices.get("com.rectoly.submit.pro");
                // If that price is missing, the detail text is null; otherwise {price} in the
                // localized template is replaced, so a price of 4.99 turns "Pay {price}" into "Pay
                // 4.99".
                ComposeRuntime.purchaseOption(navigationViewModel, purchaseActions, "com.rectoly.submit.upgrade", familyTitle,
                        price != null ? StringUtils.replace(documentViewModel.localize("purchaseFamilyDetail"), "{price}", price) : null,
                        "ui.paywall.buy.family", renderContext, NavigationViewModel.DEFAULT_LIMIT | 0x30180);
                renderContext.end(false);
            } else {
                // Default branch: the pro product with its localized title and detail.
                renderContext.startGroup(-1390357095);
                ComposeRuntime.purchaseOption(navigationViewModel, purchaseActions, "com.rectoly.submit.pro", documentViewModel.localize("purchaseBuy"), documentViewModel.localize("purchaseBuyDetail"), "ui.paywall.buy",
                        renderContext, NavigationViewModel.DEFAULT_LIMIT | 0x30180);
                renderContext.end(false);
            }
            String noticeKey = ((PaywallState) stateValue.getValue()).noticeKey;
            // A null noticeKey still opens and closes a group, with an integer different from the
            // one used when a notice is shown.
            if (noticeKey == null) {
                renderContext.startGroup(-151258972);
                renderContext.end(false);
            } else {
                renderContext.startGroup(-151258971);
                String notice = documentViewModel.localize(noticeKey);
                TextStyleSpec noticeStyle = ResultUtils.typography(renderContext).smallStyle;
                long warningColor = palette.warning;
                // Notice text in the palette's warning color, tagged ui.paywall.notice.
                TextKt.Text(notice, CoroutineLauncher.testTag(modifier, "ui.paywall.notice"), warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noticeStyle, renderContext, 48, 131064);
                renderContext.end(false);
            }
            // Both pending branches open a group, and the single end call after them closes
            // whichever one was opened.
            if (((PaywallState) stateValue.getValue()).purchasePending) {
                renderContext.startGroup(-151089835);
                String pendingText = documentViewModel.localize("purchasePending");
                TextStyleSpec pendingStyle = ResultUtils.typography(renderContext).smallStyle;
                TextKt.Text(pendingText, null, palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, pendingStyle, renderContext, 0, 131066);
            } else {
                renderContext.startGroup(-151004306);
            }
            renderContext.end(false);
            boolean owned = ((PaywallState) stateValue.getValue()).isOwned;
            boolean direct = this.directStore;
            // Owned users get an empty group here, so neither footer nor redeem button is shown.
            if (!owned) {
                renderContext.startGroup(-150960999);
                String footer;
                if (direct) {
                    footer = documentViewModel.localize("storeFooterDirect");
                } else {
                    // Blank parts are dropped before joining, so a blank link text leaves only the
                    // first part with no trailing separator. The join limit of -1 means no
                    // truncation.
                    ArrayList list = new ArrayList<>();
                    for (String part : new String[]{documentViewModel.localize("storeFooterPlay"), documentViewModel.localize("storeFooterPlayLink")}) {
                        if (!StringsKt.isBlank(part)) {
                            list.add(part);
                        }
                    }
                    // these languages join sentences without a space
                    footer = CollectionsKt.joinToString(list, CollectionsKt.listOf(new String[]{"ja", "zh-Hans", "zh-Hant"}).contains(documentViewModel.language) ? "" : " ", "", "", -1, "...", null);
                }
                TextStyleSpec footerStyle = ResultUtils.typography(renderContext).footerStyle;
                TextKt.Text(footer, null, palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, renderContext, 0, 131066);
                // The redeem button is shown only when redeeming is available and the family
                // upgrade is not on offer.
                if (((PaywallState) stateValue.getValue()).codeRedeemAvailable && !((PaywallState) stateValue.getValue()).familyUpgrade) {
                    renderContext.startGroup(-150678899);
                    Object redeemAction = renderContext.rememberedValue();
                    // Only the empty marker is checked and no input is compared, so this action is
                    // built once per slot.
                    if (redeemAction == marker) {
                        redeemAction = new StateAction(this.onCodeRedeem, 4);
                        renderContext.updateRememberedValue(redeemAction);
                    }
                    ContentIcons.button((Function0) redeemAction, CoroutineLauncher.testTag(modifier, "ui.paywall.code"), false, null, null, null,
                            ComposeRuntime.composableLambda(-1934476470, new ClickActionHandler(navigationViewModel, 8), renderContext), renderContext, 805306422, 508);
                    renderContext.end(false);
                } else {
                    renderContext.startGroup(-150524178);
                    renderContext.end(false);
                }
                renderContext.end(false);
            } else {
                renderContext.startGroup(-150510290);
                renderContext.end(false);
            }
            // Closes the purchase column node.
            renderContext.end(true);
            // The details section sits between the purchase column and the restore column.
            ComposeRuntime.detailsSection(navigationViewModel, renderContext, NavigationViewModel.DEFAULT_LIMIT);
            // Restore column with 6-unit spacing; its first child is a row with the restore button
            // and a progress indicator.
            ColumnPolicy restoreColumn = ColumnLayout.measurePolicy(new SpacedArrangement(6.0f, true, new Diagnostics(1)), alignment, renderContext, 6);
            int keyHash4 = Long.hashCode(renderContext.compoundKeyHash);
            LocalMap locals4 = renderContext.currentLocals();
            ModifierChain materialized4 = ComposeSupport.materialize(renderContext, modifier);
            renderContext.startNode();
            if (renderContext.inserting) {
                renderContext.createNode();
            } else {
                renderContext.useNode();
            }
            BitUtils.set(setMeasurePolicy, renderContext, restoreColumn);
            BitUtils.set(setLocalMap, renderContext, locals4);
            BitUtils.set(setCompositeKeyHash, renderContext, keyHash4);
            BitUtils.applyNodeChanges(renderContext);
            BitUtils.set(setModifier, renderContext, materialized4);
            VerticalAlignment rowAlignment = JobKey.rowAlignment;
            // The row uses start arrangement with rowAlignment.
            RowPolicy restoreRow = ModifierHelper.rememberPair(ContentUtils.start, rowAlignment, renderContext, 48);
            int keyHash5 = Long.hashCode(renderContext.compoundKeyHash);
            LocalMap locals5 = renderContext.currentLocals();
            ModifierChain materialized5 = ComposeSupport.materialize(renderContext, modifier);
            renderContext.startNode();
            if (renderContext.inserting) {
                renderContext.createNode();
            } else {
                renderContext.useNode();
            }
            BitUtils.set(setMeasurePolicy, renderContext, restoreRow);
            BitUtils.set(setLocalMap, renderContext, locals5);
            BitUtils.set(setCompositeKeyHash, renderContext, keyHash5);
            BitUtils.applyNodeChanges(renderContext);
            BitUtils.set(setModifier, renderContext, materialized5);
            // idle is true only while operation is null, and it is passed as the restore button's
            // third argument.
            boolean idle = ((PaywallState) stateValue.getValue()).operation == null;
            ModifierChain restoreTag = CoroutineLauncher.testTag(modifier, "ui.paywall.restore");
            boolean restoreInputsChanged = renderContext.changed(navigationViewModel) | renderContext.changed(purchaseActions);
            Object restoreAction = renderContext.rememberedValue();
            // Same rebuild rule as the products action, with the second integer argument set to 1.
            if (restoreInputsChanged || restoreAction == marker) {
                restoreAction = new PaywallAction(navigationViewModel, purchaseActions, 1);
                renderContext.updateRememberedValue(restoreAction);
            }
            ContentIcons.button((Function0) restoreAction, restoreTag, idle, null, null, null, ComposeRuntime.composableLambda(-948471662, new ClickActionHandler(navigationViewModel, 9), renderContext), renderContext, 805306416, 504);
            // A 16-unit progress indicator appears beside the button only while operation is the
            // RestoreInProgress instance.
            if (Intrinsics.areEqual(((PaywallState) stateValue.getValue()).operation, RestoreInProgress.INSTANCE)) {
                renderContext.startGroup(1252571218);
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(modifier, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, renderContext, 390, 58);
            } else {
                renderContext.startGroup(175066483);
            }
            renderContext.end(false);
            // Closes the restore row node.
            renderContext.end(true);
            StatusMessage message = ((PaywallState) stateValue.getValue()).message;
            // As with the notice, a null message opens a group under a distinct integer, and the
            // end call after the branches closes it.
            if (message == null) {
                renderContext.startGroup(796664945);
            } else {
                renderContext.startGroup(796664946);
                String messageText = documentViewModel.localize(message.key);
                TextStyleSpec messageStyle = ResultUtils.typography(renderContext).smallStyle;
                TextKt.Text(messageText, null, palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, renderContext, 0, 131066);
            }
            renderContext.end(false);
            // The restore footer key depends on directStore, read once into direct above.
            String restoreFooter = documentViewModel.localize(!direct ? "storeRestoreFooterPlay" : "storeRestoreFooterDirect");
            TextStyleSpec restoreFooterStyle = ResultUtils.typography(renderContext).footerStyle;
            TextKt.Text(restoreFooter, null, palette.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, restoreFooterStyle, renderContext, 0, 131066);
            // Closes the restore column node.
            renderContext.end(true);
            // Row of two link buttons spaced 20 units apart.
            RowPolicy linksRow = ModifierHelper.rememberPair(new SpacedArrangement(20.0f, true, new Diagnostics(1)), JobKey.linkRowAlignment, renderContext, 6);
            int keyHash6 = Long.hashCode(renderContext.compoundKeyHash);
            LocalMap locals6 = renderContext.currentLocals();
            ModifierChain materialized6 = ComposeSupport.materialize(renderContext, modifier);
            renderContext.startNode();
            if (renderContext.inserting) {
                renderContext.createNode();
            } else {
                renderContext.useNode();
            }
            BitUtils.set(setMeasurePolicy, renderContext, linksRow);
            BitUtils.set(setLocalMap, renderContext, locals6);
            BitUtils.set(setCompositeKeyHash, renderContext, keyHash6);
            BitUtils.applyNodeChanges(renderContext);
            BitUtils.set(setModifier, renderContext, materialized6);
            // Both link actions depend only on navigationViewModel; each has its own remembered
            // slot and is rebuilt when that model changes.
            boolean firstChanged = renderContext.changed(navigationViewModel);
            Object firstAction = renderContext.rememberedValue();
            if (firstChanged || firstAction == marker) {
                firstAction = new ActionHandler(navigationViewModel, 2);
                renderContext.updateRememberedValue(firstAction);
            }
            ContentIcons.button((Function0) firstAction, null, false, null, null, null, ComposeRuntime.composableLambda(1489909248, new ClickActionHandler(navigationViewModel, 10), renderContext), renderContext, 805306368, 510);
            boolean secondChanged = renderContext.changed(navigationViewModel);
            Object secondAction = renderContext.rememberedValue();
            if (secondChanged || secondAction == marker) {
                secondAction = new ActionHandler(navigationViewModel, 3);
                renderContext.updateRememberedValue(secondAction);
            }
            ContentIcons.button((Function0) secondAction, null, false, null, null, null, ComposeRuntime.composableLambda(1616601961, new ClickActionHandler(navigationViewModel, 11), renderContext), renderContext, 805306368, 510);
            // Closes the links row node.
            renderContext.end(true);
        } else {
            renderContext.skipToGroupEnd();
        }
        // Returns Unit on both the executed path and the skipped path.
        return Unit.INSTANCE;
    }
}
