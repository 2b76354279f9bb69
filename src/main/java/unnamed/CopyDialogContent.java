/*
 * Renders the body of a copy dialog as a composable lambda: a same-words message, a list of report
 * lines picked by the current CopyRequest flags, an optional warning about names found in the
 * text, and then one of two action areas. When the report has completed it shows save and send
 * buttons with a hint below; otherwise, if pro status is inactive and the document state is not
 * idle, it shows a pro button and note. Each optional area opens a composer.V group with its own
 * key and closes it with composer.p(false), so both sides of a branch keep the same group shape.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CopyDialogContent implements qi0 {
    public final NavigationViewModel uiStrings;
    public final CopyInfo copyInfo;
    public final ReportState reportState;
    public final DocumentViewModel stringProvider;
    public final StateValue flagsState;
    public final MutableValue savedTextState;
    public final MutableValue proStatusState;

    public CopyDialogContent(NavigationViewModel uiStrings, CopyInfo copyInfo, ReportState reportState, DocumentViewModel stringProvider, StateValue flagsState, MutableValue savedTextState, MutableValue proStatusState) {
        this.uiStrings = uiStrings;
        this.copyInfo = copyInfo;
        this.reportState = reportState;
        this.stringProvider = stringProvider;
        this.flagsState = flagsState;
        this.savedTextState = savedTextState;
        this.proStatusState = proStatusState;
    }

    @Override
    public final Object d(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Runs the body only when composer.N accepts the change bits; otherwise composer.Q at the
        // end is called instead. For changed = 17, (17 & 0x11) is 17, so true is passed as the
        // second argument; for 16 it is false.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            ds0 sameWordsIcon = w90.A();
            NavigationViewModel uiStrings = this.uiStrings;
            DocumentViewModel strings = uiStrings.documentModel;
            String sameWords = strings.string("copySameWords");
            CopyInfo copyInfo = this.copyInfo;
            long accentColor = copyInfo.accentColor;
            ba1 modifier = ba1.a;
            IconMessages.show(sameWordsIcon, sameWords, accentColor, ew0.X(modifier, "ui.copy.same"), true, composer, 27648, 0);
            composer.V(2104885089);
            StateValue flagsState = this.flagsState;
            CopyRequest flags = (CopyRequest) flagsState.getValue();
            ReportState reportState = this.reportState;
            ReportCounts counts = reportState.counts;
            // Counts are formatted with the grouping rules of the document's language tag, not the
            // device locale.
            NumberFormat integerInstance = NumberFormat.getIntegerInstance(Locale.forLanguageTag(strings.language));
            s41 lines = gi.t();
            if (flags.changes) {
                // The change line sums three counts, so 3 added, 2 removed and 1 replaced show as
                // 6.
                lines.add(ux2.formatCount(uiStrings, integerInstance, "copyReportChanges", counts.added + counts.removed + counts.replaced));
            }
            if (flags.comments) {
                lines.add(ux2.formatCount(uiStrings, integerInstance, "copyReportComments", counts.comments));
            }
            if (flags.lines) {
                lines.add(strings.string("copyReportLines"));
            }
            if (flags.identity) {
                lines.add(ux2.formatCount(uiStrings, integerInstance, "copyReportIdentity", counts.identities));
                int citations = counts.citations;
                // Citations appear only under the identity flag and only when at least one exists.
                if (citations > 0) {
                    lines.add(ux2.formatCount(uiStrings, integerInstance, "copyReportCitations", citations));
                }
            }
            ListIterator iterator = gi.l(lines).listIterator(0);
            while (true) {
                nm0 lineIterator = (nm0) iterator;
                if (!lineIterator.hasNext()) {
                    break;
                }
                // Each line is drawn in the secondary color with typography style k, in the order
                // the flags were checked.
                String line = (String) lineIterator.next();
                TextStyle lineStyle = ((Typography) composer.j(LocalTypography.current)).k;
                TextKt.Text(line, null, copyInfo.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 0, 131066);
            }
            composer.p(false);
            DocumentViewModel stringProvider = this.stringProvider;
            StateValue nameMatchesState = v80.j(stringProvider.nameMatches, composer);
            ResultGroup matches;
            Collection names;
            // The warning needs all four: identity flag on, a non-null match group, a non-null
            // names collection and at least one name.
            if (((CopyRequest) flagsState.getValue()).identity && (matches = (ResultGroup) nameMatchesState.getValue()) != null
                    && (names = matches.names) != null && !names.isEmpty()) {
                composer.V(827152575);
                IconMessages.show(mu2.a(), strings.string("copyNamesInText"), copyInfo.warningColor, null, false, composer, 0, 24);
                composer.p(false);
            } else {
                composer.V(827263090);
                composer.p(false);
            }
            boolean completed = reportState.completed;
            sy1 empty = fu.a;
            if (completed) {
                composer.V(827354013);
                // row holding the save and send buttons
                xr rowPolicy = vr.a(new jd(8.0F, true, new fd(1)), nk0.v, composer, 6);
                // Emits the row node by hand: records the key hash, current locals and modifier,
                // creates a node when the composer is inserting (S) or reuses the current one,
                // then writes policy, locals, hash and modifier into it through w90.L.
                int keyHash = Long.hashCode(composer.T);
                km1 localMap = composer.l();
                Modifier rowModifier = dw0.A(composer, modifier);
                composer.X();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.h0();
                }
                w90.L(e02.m, composer, rowPolicy);
                w90.L(e02.l, composer, localMap);
                Integer boxedKeyHash = keyHash;
                w90.L(e02.n, composer, boxedKeyHash);
                w90.K(composer);
                w90.L(e02.k, composer, rowModifier);
                // Uses | rather than || so both h checks always run. The save action is rebuilt
                // only when one of these inputs changed or no action is cached yet, then stored
                // with e0 for later recompositions.
                boolean saveInputsChanged = composer.h(stringProvider) | composer.h(uiStrings);
                Object saveAction = composer.K();
                MutableValue savedTextState = this.savedTextState;
                if (saveInputsChanged || saveAction == empty) {
                    saveAction = new SaveReportAction(stringProvider, uiStrings, savedTextState);
                    composer.e0(saveAction);
                }
                Function0 onSave = (Function0) saveAction;
                fe0 buttonModifier = s82.a;
                Modifier saveModifier = ew0.X(buttonModifier, "ui.copy.save");
                gt saveLabel = ux2.r0(-1500179560, new ClickActionHandler(uiStrings, 3), composer);
                StateValue savedText = savedTextState;
                ay2.a(onSave, saveModifier, false, null, null, null, null, null, saveLabel, composer, 805306416, 508);
                composer.V(1943587463);
                boolean sendInputsChanged = composer.h(stringProvider) | composer.h(uiStrings);
                Object sendAction = composer.K();
                if (sendInputsChanged || sendAction == empty) {
                    sendAction = new ModelActions(11, stringProvider, uiStrings);
                    composer.e0(sendAction);
                }
                ay2.e((Function0) sendAction, ew0.X(buttonModifier, "ui.copy.send"), false, null, null, null, null,
                        ux2.r0(-502784357, new ClickActionHandler(uiStrings, 4), composer), composer, 805306416, 508);
                composer.p(false);
                // A non-null saved value is itself used as a string key; until one is set the
                // copyKeptHint text is shown in the secondary color, and afterwards the text turns
                // primary.
                String savedKey = (String) savedText.getValue();
                String hint = strings.string(savedKey == null ? "copyKeptHint" : savedKey);
                TextStyle hintStyle = ((Typography) composer.j(LocalTypography.current)).l;
                TextKt.Text(hint, null, (String) savedText.getValue() != null ? copyInfo.primaryColor : copyInfo.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, hintStyle, composer, 0, 131066);
                // p(true) closes the row node opened above, then p(false) closes the completed
                // group.
                composer.p(true);
                composer.p(false);
            } else if (!((ProStatus) proStatusState.getValue()).active && !Intrinsics.areEqual(stringProvider.state.getValue(), StatusIdle.INSTANCE)) {
                composer.V(829217144);
                boolean proInputsChanged = composer.h(uiStrings);
                Object proAction = composer.K();
                if (proInputsChanged || proAction == empty) {
                    proAction = new NavigationActions(uiStrings, 0);
                    composer.e0(proAction);
                }
                ay2.a((Function0) proAction, ew0.X(s82.a, "ui.copy.pro"), false, null, null, null, null, null,
                        ux2.r0(66240709, new ClickActionHandler(uiStrings, 5), composer), composer, 805306416, 508);
                String proNote = strings.string("copyProNote");
                TextStyle noteStyle = ((Typography) composer.j(LocalTypography.current)).l;
                TextKt.Text(proNote, null, copyInfo.secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 131066);
                composer.p(false);
            } else {
                composer.V(829641906);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
