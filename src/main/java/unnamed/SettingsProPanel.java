/*
 * Renders one of four settings blocks into a RenderContext, chosen by the constructor that built
 * the object: copy options with four check rows (kind 0), a document header with source notes
 * (kind 1), an info block with a copy button (kind 2), or a pro-purchase section with restore,
 * store link, account and sign-in parts (kind 3). Each constructor packs its own arguments into
 * the shared fields first, second and state, and apply casts them back by kind. Inside apply,
 * click callbacks are cached in remembered slots, and parts that may or may not be drawn are
 * wrapped in keyed groups.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content blocks; {@code kind} selects which block is drawn.
 */
public final class SettingsProPanel implements TriFunction {
    /**
     * Set to 0, 1, 2 or 3 by the constructor used and never changed afterwards, so apply's casts
     * always match what that constructor stored.
     */
    public final int kind;
    /**
     * Holds the document view model (kind 0), the title string (1), the InfoContent (2) or the
     * PurchaseActions (3).
     */
    public final Object first;
    /**
     * Reached for localized strings through its store and passed to every cached callback.
     */
    public final NavigationViewModel strings;
    /**
     * Holds a CopyRequest (kind 0), a SourceState (1), the text to copy (2) or a ProState (3).
     * apply calls getValue again at each use instead of reading it once.
     */
    public final ValueHolder state;
    /**
     * Holds the ScreenTagFactory (kind 0), the DetailItem (1), the copied flag (2) or the
     * lastClick value (3).
     */
    public final Object second;
    /**
     * Source of the text colors, accent and divider color used by every block.
     */
    public final ThemeResources resources;

    /**
     * Document header block: the title goes in first, the detail in second, and state holds the
     * source value.
     */
    public SettingsProPanel(ThemeResources resources, String title, DetailItem detail, NavigationViewModel strings, MutableValue state) {
        this.kind = 1;
        this.resources = resources;
        this.first = title;
        this.second = detail;
        this.strings = strings;
        this.state = state;
    }

    /**
     * Pro-purchase block: licTmr is stored as state and read as a ProState, and lastClick is
     * stored as second for the dismiss button.
     */
    public SettingsProPanel(NavigationViewModel strings, ThemeResources resources, PurchaseActions actions, MutableValue licTmr, MutableValue lastClick) {
        this.kind = 3;
        this.strings = strings;
        this.resources = resources;
        this.first = actions;
        this.state = licTmr;
        this.second = lastClick;
    }

    /**
     * Copy-options block: lf is the view model the row callbacks work on, and n supplies the row
     * tags.
     */
    public SettingsProPanel(NavigationViewModel strings, DocumentViewModel lf, ValueHolder state, ThemeResources resources, ScreenTagFactory n) {
        this.kind = 0;
        this.strings = strings;
        this.first = lf;
        this.state = state;
        this.resources = resources;
        this.second = n;
    }

    /**
     * Info block: cb holds the text to copy and cb1 the flag that shows the copied notice.
     */
    public SettingsProPanel(InfoContent hk, NavigationViewModel strings, MutableValue cb, MutableValue cb1, ThemeResources resources) {
        this.kind = 2;
        this.first = hk;
        this.strings = strings;
        this.state = cb;
        this.second = cb1;
        this.resources = resources;
    }

    /**
     * Draws the block for kind into context, a RenderContext. flags is an Integer of change bits,
     * and scope is never read. Each branch returns Unit. When the shouldExecute check fails, the
     * branch calls skipToGroupEnd and draws nothing.
     */
    @Override
    public final Object apply(Object scope, Object context, Object flags) {
        final int kind = this.kind;
        final EmptyModifier root = EmptyModifier.INSTANCE;
        final NavigationViewModel strings = this.strings;
        final Unit done = Unit.INSTANCE;
        // Sentinel that marks a remembered slot as never filled, so each cached callback is built
        // on the first pass.
        final SlotMarker empty = RememberSlots.EMPTY;
        final Object second = this.second;
        final ValueHolder state = this.state;
        final Object first = this.first;
        final ThemeResources resources = this.resources;
        switch (kind) {
        case 0: {
            final DocumentViewModel lf = (DocumentViewModel) first;
            final ScreenTagFactory tags = (ScreenTagFactory) second;
            final RenderContext f = (RenderContext) context;
            final int i = (Integer) flags;
            // For flags 16, (16 & 0x11) is 16, so the second argument is false and the low bit is
            // 0. For flags 1 or 17 the second argument becomes true. A false result sends the
            // branch to skipToGroupEnd.
            if (f.shouldExecute(i & 1, (i & 0x11) != 16)) {
                final boolean accept = ((CopyRequest) state.getValue()).accept;
                // The bitwise | runs both change checks on every pass instead of stopping at the
                // first true one. A new Sequential is built only when lf or state changed, or when
                // the slot is still empty; otherwise the cached instance is handed to the row
                // again.
                final boolean changed = f.changedInstance(lf) | f.changed(state);
                Object rememberedValue = f.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // The four rows differ only in this trailing integer (2, 3, 0 and 1 in draw
                    // order), their string keys and their tag.
                    rememberedValue = new Sequential(lf, state, 2);
                    f.updateValue(rememberedValue);
                }
                final Function1 onAccept = (Function1) rememberedValue;
                // One flag word shared by all four rows: the view model's stability bits ORed with
                // 0xc30.
                final int rowFlags = NavigationViewModel.stability | 0xc30;
                // The first row passes no tag and ends with 16. The later rows pass a tag from
                // tags and end with 0.
                ComposeSupport.checkRow(strings, "copyAccept", accept, "accept", null, onAccept, f, rowFlags, 16);
                ContentIcons.divider(null, 0.0f, resources.dividerColor, f, 0);
                // Each row reads its own field from the current CopyRequest right before drawing.
                final boolean comments = ((CopyRequest) state.getValue()).comments;
                final ScreenTag commentsTag = tags.forItem(strings, "comments");
                final boolean changed2 = f.changedInstance(lf) | f.changed(state);
                Object rememberedValue2 = f.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new Sequential(lf, state, 3);
                    f.updateValue(rememberedValue2);
                }
                ComposeSupport.checkRow(strings, "copyComments", comments, "comments", commentsTag, (Function1) rememberedValue2, f, rowFlags, 0);
                ContentIcons.divider(null, 0.0f, resources.dividerColor, f, 0);
                final boolean lines = ((CopyRequest) state.getValue()).lines;
                final ScreenTag linesTag = tags.forItem(strings, "lines");
                final boolean changed3 = f.changedInstance(lf) | f.changed(state);
                Object rememberedValue3 = f.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new Sequential(lf, state, 0);
                    f.updateValue(rememberedValue3);
                }
                ComposeSupport.checkRow(strings, "copyLines", lines, "lines", linesTag, (Function1) rememberedValue3, f, rowFlags, 0);
                ContentIcons.divider(null, 0.0f, resources.dividerColor, f, 0);
                final boolean anonymous = ((CopyRequest) state.getValue()).anonymous;
                final ScreenTag anonymousTag = tags.forItem(strings, "anonymous");
                final boolean changed4 = f.changedInstance(lf) | f.changed(state);
                Object rememberedValue4 = f.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new Sequential(lf, state, 1);
                    f.updateValue(rememberedValue4);
                }
                ComposeSupport.checkRow(strings, "copyAnonymous", anonymous, "anonymous", anonymousTag, (Function1) rememberedValue4, f, rowFlags, 0);
                // The note is drawn only while anonymous is set. Otherwise an empty group with a
                // different key is opened and closed, so both outcomes leave a balanced group.
                if (((CopyRequest) state.getValue()).anonymous) {
                    f.startGroup(-310504223);
                    final String note = strings.store.getLocalize("copyAnonymousNote");
                    final TypeStyle noteStyle = ((Typography) f.consume(LocalTypography.current)).noteStyle;
                    final long color = resources.secondaryText;
                    TextKt.Text(note, tags.forItem(strings, "note"), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, f, 0,
                            131064);
                    f.endGroup(false);
                } else {
                    f.startGroup(-310350029);
                    f.endGroup(false);
                }
            } else {
                f.skipToGroupEnd();
            }
            return done;
        }
        case 1: {
            // Header block: first is the title string, second the DetailItem, and state a
            // SourceState.
            final String s = (String) first;
            final DetailItem detail = (DetailItem) second;
            final RenderContext f3 = (RenderContext) context;
            final int n26 = (Integer) flags;
            if (f3.shouldExecute(n26 & 1, (n26 & 0x11) != 16)) {
                final LocalKey typographyKey = LocalTypography.current;
                final TypeStyle titleStyle = ((Typography) f3.consume(typographyKey)).titleStyle;
                final FontWeight weight = FontWeight.SemiBold;
                final long primary = resources.primaryText;
                // The title is semibold in the title style and carries the "ui.documentName" test
                // tag.
                TextKt.Text(s, CoroutineLauncher.testTag(root, "ui.documentName"), primary, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, f3,
                        1572912, 131000);
                final String detailText = detail.detail;
                final TypeStyle accountStyle = ((Typography) f3.consume(typographyKey)).accountStyle;
                TextKt.Text(detailText, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, accountStyle, f3, 0, 131066);
                // Intrinsics.areEqual tolerates null, so the sample note appears only when the
                // value equals SourceKind.instance. Each branch starts a group under its own key,
                // and one endGroup below closes either of them.
                if (Intrinsics.areEqual((SourceState) state.getValue(), SourceKind.instance)) {
                    f3.startGroup(-1647939113);
                    final IconImage icon = ContentIcons.noteIcon();
                    IconTextKt.iconText(icon, strings.store.getLocalize("sampleNote"), resources.secondaryText, null, false, f3, 0, 24);
                } else {
                    f3.startGroup(453556555);
                }
                f3.endGroup(false);
                // A FileSource value gets the check-again button and hint. Any other value,
                // including null, which fails instanceof, gets an empty group.
                if ((SourceState) state.getValue() instanceof FileSource) {
                    f3.startGroup(453616230);
                    final boolean changed = f3.changedInstance(strings);
                    Object rememberedValue = f3.rememberedValue();
                    // The NavigationAction is rebuilt only when strings changes or the slot is
                    // empty, so recompositions reuse the same button callback.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(strings, 6);
                        f3.updateValue(rememberedValue);
                    }
                    ContentIcons.button((Thunk) rememberedValue, CoroutineLauncher.testTag(root, "ui.checkAgain"), false, null, null, null, null,
                            ComposeSupport.composableLambda(1474426483, new ClickActionHandler(strings, 22), f3), f3, 805306416, 508);
                    final String hint = strings.store.getLocalize("checkAgainHint");
                    final TypeStyle noteStyle = ((Typography) f3.consume(typographyKey)).noteStyle;
                    TextKt.Text(hint, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, f3, 0, 131066);
                    f3.endGroup(false);
                } else {
                    f3.startGroup(453990059);
                    f3.endGroup(false);
                }
            } else {
                f3.skipToGroupEnd();
            }
            return done;
        }
        case 2: {
            final InfoContent hk = (InfoContent) first;
            final ValueHolder cb = (MutableValue) state;
            final ValueHolder cb1 = (MutableValue) second;
            final RenderContext f4 = (RenderContext) context;
            final int n29 = (Integer) flags;
            if (f4.shouldExecute(n29 & 1, (n29 & 0x11) != 16)) {
                // A null text is drawn as an empty keyed group, so nothing appears above the
                // picker container.
                final String text = hk.text;
                if (text == null) {
                    f4.startGroup(-1989275855);
                    f4.endGroup(false);
                } else {
                    f4.startGroup(-1989275854);
                    final TypeStyle accountStyle = ((Typography) f4.consume(LocalTypography.current)).accountStyle;
                    final FontWeight weight = FontWeight.Medium;
                    TextKt.Text(text, null, resources.secondaryText, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, accountStyle, f4, 1572864, 131002);
                    f4.endGroup(false);
                }
                // The picker content is passed as a keyed composable lambda that reads cb.
                IconPainters.container(null, ComposeSupport.composableLambda(-663272572, new PickerScreen(0, resources, cb), f4), f4, 48);
                // The copy callback captures strings, cb and cb1, so a change in any of the three
                // rebuilds it.
                final boolean changed = f4.changedInstance(strings) | f4.changed(cb) | f4.changed(cb1);
                Object rememberedValue = f4.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new CopyAction(strings, cb, cb1, 10);
                    f4.updateValue(rememberedValue);
                }
                final Thunk onCopy = (Thunk) rememberedValue;
                // The button is enabled only for a non-null value of length at least one. For a
                // null or zero-length value, the third argument is false.
                final String value = (String) cb.getValue();
                ContentIcons.button(onCopy, null, !(value == null || value.length() == 0), null, null, null, null,
                        ComposeSupport.composableLambda(-176817773, new ClickActionHandler(strings, 20), f4), f4, 805306368, 506);
                // The copied notice appears while cb1 holds true. Both branches share the endGroup
                // that follows.
                if ((Boolean) cb1.getValue()) {
                    f4.startGroup(-1988557460);
                    final String copied = strings.store.getLocalize("copiedStart");
                    final TypeStyle noteStyle = ((Typography) f4.consume(LocalTypography.current)).noteStyle;
                    TextKt.Text(copied, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, f4, 0, 131066);
                } else {
                    f4.startGroup(-1988475775);
                }
                f4.endGroup(false);
            } else {
                f4.skipToGroupEnd();
            }
            return done;
        }
        default: {
            // Reached only for kind 3, since the constructors set kind to 0 through 3 and kinds 0
            // to 2 have their own cases.
            final PurchaseActions actions = (PurchaseActions) first;
            final MutableValue lastClick = (MutableValue) second;
            final RenderContext x = (RenderContext) context;
            final int n33 = (Integer) flags;
            if (x.shouldExecute(n33 & 1, (n33 & 0x11) != 16)) {
                // An owned state shows a check icon with the accent color and the
                // "ui.settings.pro.owned" tag. Otherwise the free-version text and a link row are
                // drawn.
                if (((ProState) state.getValue()).owned) {
                    x.startGroup(-1443167852);
                    final IconImage icon = BitUtils.checkIcon();
                    IconTextKt.iconText(icon, strings.store.getLocalize("proPurchased"), resources.accent, CoroutineLauncher.testTag(root, "ui.settings.pro.owned"), true, x, 27648, 0);
                    x.endGroup(false);
                } else {
                    x.startGroup(-1443014030);
                    final DocumentViewModel store = strings.store;
                    final String freeVersion = store.getLocalize("proFreeVersion");
                    final TypeStyle purchaseStyle = ((Typography) x.consume(LocalTypography.current)).purchaseStyle;
                    TextKt.Text(freeVersion, null, resources.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, purchaseStyle, x, 0, 131066);
                    final IconImage icon = ContentIcons.noteIcon();
                    final String seeLabel = store.getLocalize("proSee");
                    // The link callback depends only on strings, so it is rebuilt only when
                    // strings changes or the slot is empty.
                    final boolean changed = x.changedInstance(strings);
                    Object rememberedValue = x.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(strings, 14);
                        x.updateValue(rememberedValue);
                    }
                    PreferenceRowGroup.linkRow(icon, seeLabel, (Thunk) rememberedValue, x, 0);
                    x.endGroup(false);
                }
                // Builds a row layout node with the default arrangement, vertically centered
                // children and a tag remembered for the root modifier.
                final VerticalAlign center = Alignments.centerVertically;
                final RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(ContentUtils.defaultArrangement, center, x, 48);
                final int hashCode = Long.hashCode(x.compositionKey);
                final LocalValueMap locals = x.compositionContext();
                final ScreenTag rowTag = ScreenTags.rememberTag(x, root);
                x.startNode();
                // A new node is created on the first insertion. Later passes reuse the existing
                // node, and the setters below update it in place.
                if (x.inserting) {
                    x.createNode();
                } else {
                    x.useNode();
                }
                final NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                BitUtils.update(setPolicy, x, rowPolicy);
                final NodeSetter setLocals = NodeSetters.setLocals;
                BitUtils.update(setLocals, x, locals);
                final Integer boxedHash = hashCode;
                final NodeSetter setKeyHash = NodeSetters.setKeyHash;
                BitUtils.update(setKeyHash, x, boxedHash);
                // reconcile runs after the key hash is set and before the modifier, matching the
                // order used for the button row further down.
                BitUtils.reconcile(x);
                final NodeSetter setModifier = NodeSetters.setModifier;
                BitUtils.update(setModifier, x, rowTag);
                final IconImage restoreIcon = RefreshIcons.refreshIcon();
                final DocumentViewModel store = strings.store;
                final String restoreLabel = store.getLocalize("purchaseRestore");
                // The restore callback captures both strings and actions, so it is rebuilt when
                // either instance changes.
                final boolean changed = x.changedInstance(strings) | x.changedInstance(actions);
                Object rememberedValue = x.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new PurchaseAction(strings, actions, 3);
                    x.updateValue(rememberedValue);
                }
                PreferenceRowGroup.linkRow(restoreIcon, restoreLabel, (Thunk) rememberedValue, x, 0);
                // A 16-unit circular progress indicator sits beside the restore link while restore
                // is in progress.
                if (Intrinsics.areEqual(((ProState) state.getValue()).restore, RestoreState.inProgress)) {
                    x.startGroup(-1532349758);
                    ProgressIndicatorKt.CircularProgressIndicator(Sizes.sized(root, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, x, 390, 58);
                } else {
                    x.startGroup(-258137853);
                }
                x.endGroup(false);
                // endGroup(true) closes the node opened by startNode, after the inner conditional
                // group is closed with false.
                x.endGroup(true);
                // When an issue is present, its messageKey is localized and shown as a note. A
                // null issue leaves an empty group.
                final Issue issue = ((ProState) state.getValue()).issue;
                if (issue == null) {
                    x.startGroup(-1442481079);
                } else {
                    x.startGroup(-1442481078);
                    final String message = store.getLocalize(issue.messageKey);
                    final TypeStyle noteStyle = ((Typography) x.consume(LocalTypography.current)).noteStyle;
                    TextKt.Text(message, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, x, 0, 131066);
                }
                x.endGroup(false);
                final ProState pro = (ProState) state.getValue();
                // && binds tighter than ||, so the condition means Play store and (playLinkShown
                // or (accountLinked with no email)). For example, PLAY with playLinkShown false,
                // accountLinked true and email null shows the section, while the same state with
                // an email set does not.
                if (pro.store == StoreType.PLAY && (pro.playLinkShown || pro.accountLinked && pro.accountEmail == null)) {
                    x.startGroup(-1442352707);
                    final IconImage linkIcon = BitUtils.checkIcon();
                    final String linkLabel = store.getLocalize("storeLink");
                    final boolean changed2 = x.changedInstance(strings) | x.changedInstance(actions);
                    Object rememberedValue2 = x.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new PurchaseAction(strings, actions, 4);
                        x.updateValue(rememberedValue2);
                    }
                    PreferenceRowGroup.linkRow(linkIcon, linkLabel, (Thunk) rememberedValue2, x, 0);
                    // The extra note is drawn only when storeLinkKey is non-null, and the key
                    // itself is what gets localized. The footer below is always drawn inside this
                    // section.
                    final String storeLinkKey = ((ProState) state.getValue()).storeLinkKey;
                    if (storeLinkKey == null) {
                        x.startGroup(-1442165964);
                    } else {
                        x.startGroup(-1442165963);
                        final String linkNote = store.getLocalize(storeLinkKey);
                        final TypeStyle noteStyle = ((Typography) x.consume(LocalTypography.current)).noteStyle;
                        TextKt.Text(linkNote, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, x, 0, 131066);
                    }
                    x.endGroup(false);
                    final String footer = store.getLocalize("storeLinkFooter");
                    final TypeStyle footerStyle = ((Typography) x.consume(LocalTypography.current)).footerStyle;
                    TextKt.Text(footer, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, x, 0, 131066);
                    x.endGroup(false);
                } else {
                    x.startGroup(-1441974073);
                    x.endGroup(false);
                }
                // A non-null email brings in the account section. Otherwise the else-if checks for
                // the DIRECT store.
                final String accountEmail = ((ProState) state.getValue()).accountEmail;
                if (accountEmail != null) {
                    x.startGroup(-1441892171);
                    ContentIcons.divider(null, 0.0f, resources.dividerColor, x, 0);
                    final String accountLabel = store.getLocalize("storeAccount");
                    final TypeStyle accountStyle = ((Typography) x.consume(LocalTypography.current)).accountStyle;
                    final FontWeight weight = FontWeight.Medium;
                    TextKt.Text(accountLabel, null, resources.primaryText, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, accountStyle, x, 1572864, 131002);
                    IconPainters.container(null, ComposeSupport.composableLambda(-918398543, new LifecycleNode(accountEmail, resources), x), x, 48);
                    // Row node for the two account buttons, 8 units apart and aligned to the top,
                    // built with the same node steps as the restore row.
                    final RowLayoutPolicy buttonsPolicy = RowPolicies.rowPolicy(new Spacing(8.0f, true, new Diagnostics(1)), Alignments.top, x, 6);
                    final int hashCode2 = Long.hashCode(x.compositionKey);
                    final LocalValueMap locals2 = x.compositionContext();
                    final ScreenTag buttonsTag = ScreenTags.rememberTag(x, root);
                    x.startNode();
                    if (x.inserting) {
                        x.createNode();
                    } else {
                        x.useNode();
                    }
                    BitUtils.update(setPolicy, x, buttonsPolicy);
                    BitUtils.update(setLocals, x, locals2);
                    BitUtils.update(setKeyHash, x, hashCode2);
                    BitUtils.reconcile(x);
                    BitUtils.update(setModifier, x, buttonsTag);
                    final boolean changed3 = x.changedInstance(strings) | x.changedInstance(actions);
                    Object rememberedValue3 = x.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new PurchaseAction(strings, actions, 5);
                        x.updateValue(rememberedValue3);
                    }
                    ContentIcons.textButton((Thunk) rememberedValue3, null, false, null, null, null,
                            ComposeSupport.composableLambda(1630822895, new ClickActionHandler(strings, 24), x), x, 805306368, 510);
                    // Unlike the other callbacks, the dismiss action is built only when its slot
                    // is empty, with no change check. It keeps the lastClick it captured first and
                    // is never rebuilt.
                    Object dismiss = x.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new DismissAction(lastClick, 8);
                        x.updateValue(dismiss);
                    }
                    ContentIcons.textButton((Thunk) dismiss, null, false, null, null, null,
                            ComposeSupport.composableLambda(-1728621274, new ProLabel(strings, resources, 4), x), x, 805306374, 510);
                    // Closes the button row node with true, then the account section group with
                    // false.
                    x.endGroup(true);
                    x.endGroup(false);
                } else if (((ProState) state.getValue()).store == StoreType.DIRECT) {
                    x.startGroup(-1441271489);
                    final IconImage signInIcon = AccountIcons.signInIcon();
                    final String signInLabel = store.getLocalize("storeSignInTitle");
                    final boolean changed3 = x.changedInstance(strings);
                    Object rememberedValue3 = x.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavigationAction(strings, 15);
                        x.updateValue(rememberedValue3);
                    }
                    PreferenceRowGroup.linkRow(signInIcon, signInLabel, (Thunk) rememberedValue3, x, 0);
                    x.endGroup(false);
                } else {
                    x.startGroup(-1441171545);
                    x.endGroup(false);
                }
                // The copy lead footer is drawn last on every executed pass, whatever the purchase
                // and store state.
                final String lead = store.getLocalize("copyLead");
                final TypeStyle footerStyle = ((Typography) x.consume(LocalTypography.current)).footerStyle;
                TextKt.Text(lead, null, resources.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, x, 0, 131066);
            } else {
                x.skipToGroupEnd();
            }
            return done;
        }
        }
    }
}
