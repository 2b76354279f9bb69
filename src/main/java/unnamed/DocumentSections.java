/*
 * UI functions that draw the document screen: section cards, search-hit chips, grouped results,
 * collapsible hit groups, detail and highlight panels, a confirm dialog, a scrollable filter panel
 * and a titled section. Each public function follows one pattern. It builds a dirty bit mask from
 * flags and per-argument checks on ctx, draws only when ctx.N is given a true second argument
 * (else calls ctx.Q), and at the end stores an object holding its own arguments in field d of
 * whatever ctx.r() returns. Lambdas and mutable states are cached through ctx.K() and ctx.e0, and
 * are rebuilt only when a key check reports true or the slot holds the fu.a marker. ResultBlock
 * and ExpandableGroup call SearchHitRow once per hit, and PrivacySection calls TitledSection
 * before its own text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static functions and one static field, and is abstract, so no instance of it is
 * created here.
 */
public abstract class DocumentSections {

    /**
     * Static value of the same x90 type as LocalTypography.current; FilterPanel calls its a(...)
     * with that panel's SectionPositions before drawing the settings rows.
     */
    public static final x90 themeLocal = new x90(new LocalSeed(27), 1);

    /**
     * Draws one SectionCard whose content, built by ux2.r0 under key 851935479, is a SettingsRows
     * holding the view model and the current ThemeColors.
     */
    public static final void DocumentSection(NavigationViewModel viewModel, Composer ctx, int flags) {
        ctx.W(-1386496119);
        // Flag bit 8 selects whether ctx.f or ctx.h checks viewModel; a true result contributes 4
        // and a false one 2, and the caller's flags are ORed in. For example, flags 0 with a false
        // check gives dirty 2.
        int dirty = (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | flags;
        // (dirty & 3) != 2 is false only when bit 1 is set and bit 0 is clear, as with dirty 2; in
        // that case the else branch calls ctx.Q instead of drawing.
        if (ctx.N(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            ThemeProviderKt.SectionCard(null, ux2.r0(851935479, new SettingsRows(viewModel, colors, 3), ctx), ctx, 48, 1);
        } else {
            ctx.Q();
        }
        // This step runs whether or not the body drew. It stores a SectionUpdate with case number
        // 1 holding the view model and the caller's original flags, not dirty.
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SectionUpdate(viewModel, flags, 1);
        }
    }

    /**
     * Draws one hit. When hit.line is set, the hit text and a find-in-page icon sit in a rounded
     * chip whose modifier carries a callback over onOpenOccurrence and that line. When line is
     * null, only the text is drawn, on the same chip background, with no callback.
     */
    public static final void SearchHitRow(SearchHit hit, Function1 onOpenOccurrence, Composer ctx, int flags) {
        ctx.W(-1893153247);
        // hit contributes 4 or 2 and onOpenOccurrence 32 or 16. Mask 19 covers bits 0, 1 and 4, so
        // the body is skipped only when dirty & 19 equals 18, meaning both checks returned false
        // and bit 0 is clear.
        int dirty = flags | (ctx.f(hit) ? 4 : 2) | (ctx.h(onOpenOccurrence) ? 32 : 16);
        if (ctx.N(dirty & 1, (dirty & 19) != 18)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            wy1 roundedShape = xy1.a(8.0F);
            Integer line = hit.line;
            if (line != null) {
                ctx.V(-1712621555);
                Modifier chipBackground = vu0.g(s82.a, colors.chipBackground, roundedShape);
                // (dirty & 112) == 32 holds when the onOpenOccurrence check added 32. The
                // non-short-circuit | still evaluates ctx.f(line) on every pass.
                boolean changedInstance = (dirty & 112) == 32 | ctx.f(line);
                Object value = ctx.K();
                // When neither check is true and the slot does not hold fu.a, the value from
                // ctx.K() is reused, so the same CallbackLambda instance carries over between
                // passes.
                if (changedInstance || value == fu.a) {
                    value = new CallbackLambda(29, onOpenOccurrence, line);
                    ctx.e0(value);
                }
                // The background, then the callback wrapper from ux2.Y, then dw0.I with 10 and 6.
                // The line-less branch below passes the same 10 and 6 to dw0.I on the same
                // background, so both variants get identical arguments.
                Modifier clickableChip = dw0.I(ux2.Y(chipBackground, false, null, (Function0) value, 15), 10.0F, 6.0F);
                // Row with an 8 spacing value and alignment nk0.s. The sequence from here through
                // the e02.k setter (hash, locals, modifier, ctx.X, ctx.k or ctx.h0, four w90.L
                // calls around w90.K) recurs for each layout node in this class.
                gz1 row = fz1.a(new jd(8.0F, true, new fd(1)), nk0.s, ctx, 54);
                int hashCode = Long.hashCode(ctx.T);
                km1 locals = ctx.l();
                Modifier rowModifier = dw0.A(ctx, clickableChip);
                zt.c.getClass();
                ctx.X();
                if (ctx.S) {
                    ctx.k();
                } else {
                    ctx.h0();
                }
                w90.L(e02.m, ctx, row);
                w90.L(e02.l, ctx, locals);
                w90.L(e02.n, ctx, Integer.valueOf(hashCode));
                w90.K(ctx);
                w90.L(e02.k, ctx, rowModifier);
                // The text goes through TextRow, which gives it colors.text and a k21(1.0, true)
                // modifier, and it is placed ahead of the icon in the row.
                String str = hit.text;
                TextStyle textStyle = ((Typography) ctx.j(LocalTypography.current)).k;
                TextRow(str, colors, textStyle, ctx);
                // The icon vector is built only when the static w90.a is still null. It is stored
                // back into w90.a at the end of this block, so later calls skip the path building
                // and reuse it.
                ds0 searchTextIcon = w90.a;
                if (searchTextIcon == null) {
                    // cs0 gets the icon name and four 24-unit dimensions; the builder calls that
                    // follow collect path data, which cs0.a attaches with a solid brush of fr.b
                    // before imageVbA.b() produces the result.
                    cs0 imageVbA = new cs0("Outlined.FindInPage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int i = rs2.a;
                    aa2 solidBrushB = new aa2(fr.b);
                    wh0 builderI = new wh0(2);
                    builderI.i(14.0F, 2.0F);
                    builderI.g(6.0F, 2.0F);
                    builderI.c(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    builderI.g(4.0F, 20.0F);
                    builderI.c(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    builderI.g(18.0F, 22.0F);
                    builderI.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    builderI.g(20.0F, 8.0F);
                    builderI.h(-6.0F, -6.0F);
                    builderI.a();
                    builderI.i(6.0F, 4.0F);
                    builderI.f(7.0F);
                    builderI.h(5.0F, 5.0F);
                    builderI.n(8.58F);
                    builderI.h(-1.84F, -1.84F);
                    builderI.c(1.28F, -1.94F, 1.07F, -4.57F, -0.64F, -6.28F);
                    builderI.b(14.55F, 8.49F, 13.28F, 8.0F, 12.0F, 8.0F);
                    builderI.c(-1.28F, 0.0F, -2.55F, 0.49F, -3.53F, 1.46F);
                    builderI.c(-1.95F, 1.95F, -1.95F, 5.11F, 0.0F, 7.05F);
                    builderI.c(0.97F, 0.97F, 2.25F, 1.46F, 3.53F, 1.46F);
                    builderI.c(0.96F, 0.0F, 1.92F, -0.28F, 2.75F, -0.83F);
                    builderI.g(17.6F, 20.0F);
                    builderI.g(6.0F, 20.0F);
                    builderI.g(6.0F, 4.0F);
                    builderI.a();
                    builderI.i(14.11F, 15.1F);
                    builderI.c(-0.56F, 0.56F, -1.31F, 0.88F, -2.11F, 0.88F);
                    builderI.k(-1.55F, -0.31F, -2.11F, -0.88F);
                    builderI.c(-0.56F, -0.56F, -0.88F, -1.31F, -0.88F, -2.11F);
                    builderI.k(0.31F, -1.55F, 0.88F, -2.11F);
                    builderI.c(0.56F, -0.57F, 1.31F, -0.88F, 2.11F, -0.88F);
                    builderI.k(1.55F, 0.31F, 2.11F, 0.88F);
                    builderI.c(0.56F, 0.56F, 0.88F, 1.31F, 0.88F, 2.11F);
                    builderI.k(-0.31F, 1.55F, -0.88F, 2.11F);
                    builderI.a();
                    cs0.a(imageVbA, builderI.a, solidBrushB);
                    searchTextIcon = imageVbA.b();
                    w90.a = searchTextIcon;
                }
                long accent = colors.accent;
                // The icon uses colors.accent and an s82.e(ba1.a, 18) modifier, while the chip
                // text uses colors.text.
                IconKt.Icon(searchTextIcon, null, s82.e(ba1.a, 18.0F), accent, ctx, 432, 0);
                // ctx.p(true) matches the row's ctx.X call, and ctx.p(false) matches
                // ctx.V(-1712621555). Each branch ends with one ctx.p(false) for its own ctx.V
                // key.
                ctx.p(true);
                ctx.p(false);
            } else {
                // Line-less hits use secondaryText, get no icon and no callback, so
                // onOpenOccurrence is not referenced on this path.
                ctx.V(-1712086929);
                String str2 = hit.text;
                TextStyle textStyle = ((Typography) ctx.j(LocalTypography.current)).k;
                long secondaryText = colors.secondaryText;
                TextKt.Text(str2, dw0.I(vu0.g(s82.a, colors.chipBackground, roundedShape), 10.0F, 6.0F), secondaryText, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, textStyle, ctx, 0, 131064);
                ctx.p(false);
            }
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            // Stored as HitLambda case 18 with the caller's flags, the hit and the callback.
            scopeUpdateScope.d = new HitLambda(flags, 18, hit, onOpenOccurrence);
        }
    }

    /**
     * Used only by SearchHitRow. It passes the same k21(1.0, true) modifier that ExpandableGroup
     * gives its header title, with bitmask 131064 like the other calls that pass a modifier.
     */
    private static void TextRow(String str, ThemeColors colors, TextStyle textStyle, Composer ctx) {
        TextKt.Text(str, new k21(1.0F, true), colors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, ctx, 0, 131064);
    }

    /**
     * Draws a result group in this order: a file header from store.text("idFile") with each file
     * line's title and details, a text header from store.text("idText") with one SearchHitRow per
     * text hit and an ellipsis when hasMore is set, then the note and the footnote. An empty list
     * or a null string skips its part.
     */
    public static final void ResultBlock(NavigationViewModel viewModel, ResultGroup resultGroup, Composer ctx, int flags) {
        List directLines = resultGroup.fileLines;
        ctx.W(-842505553);
        // viewModel contributes 4 or 2 (via ctx.f or ctx.h depending on flag bit 8) and
        // resultGroup 32 or 16. The skip test uses the same mask 19 as SearchHitRow.
        int dirty = flags | (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | (ctx.f(resultGroup) ? 32 : 16);
        if (ctx.N(dirty & 1, (dirty & 19) != 18)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            List textHits = resultGroup.textHits;
            // When fileLines is empty, the else branch still opens ctx.V(706605107) and closes it,
            // so both branches contribute one group.
            boolean empty = directLines.isEmpty();
            ba1 baseModifier = ba1.a;
            if (!empty) {
                ctx.V(706078479);
                String strM = viewModel.store.text("idFile");
                TextStyle headerStyle = ((Typography) ctx.j(LocalTypography.current)).k;
                FontWeight weight = FontWeight.SemiBold;
                long section = colors.text;
                TextKt.Text(strM, dw0.K(baseModifier, 0.0F, 4.0F, 0.0F, 13), section, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                        headerStyle, ctx, 1572912, 131000);
                Iterator it2 = directLines.iterator();
                while (it2.hasNext()) {
                    ResultLine resultLine = (ResultLine) it2.next();
                    // Each file line gets its own column with a 2 spacing value, holding its title
                    // and, when present, its details.
                    xr textColumn = vr.a(new jd(2.0F, true, new fd(1)), nk0.v, ctx, 6);
                    int hashCode = Long.hashCode(ctx.T);
                    km1 locals = ctx.l();
                    Modifier columnModifier = dw0.A(ctx, baseModifier);
                    zt.c.getClass();
                    ctx.X();
                    if (ctx.S) {
                        ctx.k();
                    } else {
                        ctx.h0();
                    }
                    w90.L(e02.m, ctx, textColumn);
                    w90.L(e02.l, ctx, locals);
                    w90.L(e02.n, ctx, Integer.valueOf(hashCode));
                    w90.K(ctx);
                    w90.L(e02.k, ctx, columnModifier);
                    String str = resultLine.title;
                    x90 typography = LocalTypography.current;
                    TextStyle titleStyle = ((Typography) ctx.j(typography)).k;
                    TextKt.Text(str, null, colors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, ctx, 0, 131066);
                    if (!resultLine.details.isEmpty()) {
                        ctx.V(-1942236630);
                        // Details are joined with " · " and no prefix or postfix; limit -1 means
                        // no truncation, so "..." is never appended. For example, ["Page 3",
                        // "Bold"] becomes "Page 3 · Bold".
                        String joined = CollectionsKt.joinToString(resultLine.details, " · ", "", "", -1, "...", null);
                        // Details use the l text style and tertiaryText, while titles use the k
                        // style and colors.text.
                        TextStyle detailStyle = ((Typography) ctx.j(typography)).l;
                        TextKt.Text(joined, null, colors.tertiaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, ctx, 0,
                                131066);
                    } else {
                        // Lines without details still open a group under their own key, so the
                        // ctx.p(false) below closes one group on either branch.
                        ctx.V(-1942138608);
                    }
                    ctx.p(false);
                    // Matches the ctx.X of this line's column; the ctx.p(false) after the loop
                    // closes group 706078479.
                    ctx.p(true);
                }
                ctx.p(false);
            } else {
                ctx.V(706605107);
                ctx.p(false);
            }
            if (!textHits.isEmpty()) {
                ctx.V(706651979);
                String strM2 = viewModel.store.text("idText");
                TextStyle headerStyle = ((Typography) ctx.j(LocalTypography.current)).k;
                FontWeight weight = FontWeight.SemiBold;
                long section = colors.text;
                TextKt.Text(strM2, dw0.K(baseModifier, 0.0F, 4.0F, 0.0F, 13), section, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                        headerStyle, ctx, 1572912, 131000);
                // Wraps the hit loop in its own group, closed by the first ctx.p(false) after the
                // loop.
                ctx.V(2101010976);
                Iterator it3 = textHits.iterator();
                while (it3.hasNext()) {
                    SearchHit searchHit = (SearchHit) it3.next();
                    // viewModel counts as changed when dirty & 14 equals 4, or when flag bit 8 is
                    // set and ctx.h reports true.
                    boolean viewModelChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && ctx.h(viewModel));
                    Object value = ctx.K();
                    if (viewModelChanged || value == fu.a) {
                        // The lambda captures only the view model, not the hit, so one cached
                        // value can serve each row; SearchHitRow pairs it with the hit's line.
                        value = new ItemHeaderLambda(viewModel, 0);
                        ctx.e0(value);
                    }
                    SearchHitRow(searchHit, (Function1) value, ctx, 0);
                }
                ctx.p(false);
                // The ellipsis follows the listed hits only when hasMore is true. Its group and
                // the outer text-hits group close in the two ctx.p(false) calls below.
                if (resultGroup.hasMore) {
                    ctx.V(2101014408);
                    TextKt.Text("…", null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ctx, 6, 262138);
                } else {
                    ctx.V(706961235);
                }
                ctx.p(false);
                ctx.p(false);
            } else {
                ctx.V(706967187);
                ctx.p(false);
            }
            // The note and the footnote each open a group under their own key, whether null or
            // not, and share one ctx.p(false) afterwards. The note uses the k style and the
            // footnote the l style.
            String note = resultGroup.note;
            if (note == null) {
                ctx.V(706992389);
            } else {
                ctx.V(706992390);
                TextStyle noteStyle = ((Typography) ctx.j(LocalTypography.current)).k;
                TextKt.Text(note, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, ctx, 0, 131066);
            }
            ctx.p(false);
            String footnote = resultGroup.footnote;
            if (footnote == null) {
                ctx.V(707096518);
            } else {
                ctx.V(707096519);
                TextStyle footnoteStyle = ((Typography) ctx.j(LocalTypography.current)).l;
                TextKt.Text(footnote, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, ctx, 0,
                        131066);
            }
            ctx.p(false);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            // Stored as ExpandableGroupLambda case 4 with the view model, result group and the
            // caller's flags.
            scopeUpdateScope.d = new ExpandableGroupLambda(flags, 4, viewModel, resultGroup);
        }
    }

    /**
     * Draws a group of hits under a header row with a toggle icon. A group without hits shows only
     * its title and returns early. Otherwise the expanded flag lives in a mutable state seeded
     * from initiallyExpanded and flipped through ClickLambda. When expanded, each hit goes through
     * SearchHitRow with an OpenOccurrenceLambda over the view model and group, followed by an
     * ellipsis if hasMore is set.
     */
    public static final void ExpandableGroup(NavigationViewModel viewModel, DetailItemGroup group, boolean initiallyExpanded,
            Composer ctx, int flags) {
        ctx.W(266161116);
        int dirty;
        // Each argument is checked only when its two-bit slot in flags is empty: mask 6 for
        // viewModel, 48 for group, 384 for initiallyExpanded. Otherwise the caller's bits are kept
        // as they are; for example, flags 6 skips the viewModel check.
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= ((flags & 64) == 0 ? ctx.f(group) : ctx.h(group)) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= ctx.g(initiallyExpanded) ? 256 : 128;
        }
        // Mask 147 is 128+16+2+1, so the body is skipped only when dirty & 147 equals 146, meaning
        // all three checks gave their false values and bit 0 is clear.
        if (ctx.N(dirty & 1, (dirty & 147) != 146)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            List directHits = group.hits;
            String key = group.key;
            // Hit-less groups get the title in style j, with no state, no test tag and no icon.
            if (directHits.isEmpty()) {
                ctx.V(696303799);
                String str = group.title;
                TextStyle titleStyle = ((Typography) ctx.j(LocalTypography.current)).j;
                long section = colors.text;
                TextKt.Text(str, s82.a, section, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, ctx, 48, 131064);
                ctx.p(false);
                // The early return bypasses the common tail, so this path stores its own
                // ItemDetailLambda, case 0 rather than the tail's case 1.
                fu1 scopeUpdateScope = ctx.r();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.d = new ItemDetailLambda(viewModel, group, initiallyExpanded, flags, 0);
                    return;
                }
                return;
            }
            ctx.V(696441222);
            ctx.p(false);
            // The expanded state is remembered per group key.
            boolean keyChanged = ctx.f(key);
            Object value = ctx.K();
            sy1 empty = fu.a;
            // A new state from initiallyExpanded replaces the cached one only when the key check
            // is true or the slot holds fu.a. A changed initiallyExpanded alone does not reset an
            // existing state.
            if (keyChanged || value == empty) {
                value = m90.S(initiallyExpanded);
                ctx.e0(value);
            }
            MutableValue state = (MutableValue) value;
            // For key "chapters" the tag is "ui.group.chapters"; it is attached through ew0.X to
            // the outer column.
            String tagText = "ui.group." + key;
            Modifier testTag = ew0.X(ba1.a, tagText);
            xr iconColumn = vr.a(new jd(6.0F, true, new fd(1)), nk0.v, ctx, 6);
            int columnHash = Long.hashCode(ctx.T);
            km1 columnLocals = ctx.l();
            Modifier columnModifier = dw0.A(ctx, testTag);
            zt.c.getClass();
            ctx.X();
            if (ctx.S) {
                ctx.k();
            } else {
                ctx.h0();
            }
            // The setters are kept in locals because the outer column and the header row both use
            // them.
            ae setMeasurePolicy = e02.m;
            w90.L(setMeasurePolicy, ctx, iconColumn);
            ae setLocals = e02.l;
            w90.L(setLocals, ctx, columnLocals);
            ae setHash = e02.n;
            w90.L(setHash, ctx, Integer.valueOf(columnHash));
            w90.K(ctx);
            ae setModifier = e02.k;
            w90.L(setModifier, ctx, columnModifier);
            fe0 fillWidth = s82.a;
            boolean stateChanged = ctx.f(state);
            Object value2 = ctx.K();
            // ClickLambda holds the state instance and is rebuilt when ctx.f(state) is true, so a
            // fresh state from a key change gets a fresh click lambda.
            if (stateChanged || value2 == empty) {
                value2 = new ClickLambda(state, 6);
                ctx.e0(value2);
            }
            // The header row takes the ClickLambda through ux2.Y, then s82.c with 36 and
            // Float.NaN.
            Modifier headerModifier = s82.c(ux2.Y(fillWidth, false, null, (Function0) value2, 15), 36.0F, Float.NaN);
            fh verticalAlignment = nk0.t;
            gz1 row = fz1.a(new jd(8.0F, true, new fd(1)), verticalAlignment, ctx, 54);
            int hash = Long.hashCode(ctx.T);
            km1 rowLocals = ctx.l();
            Modifier headerButton = dw0.A(ctx, headerModifier);
            ctx.X();
            if (ctx.S) {
                ctx.k();
            } else {
                ctx.h0();
            }
            w90.L(setMeasurePolicy, ctx, row);
            w90.L(setLocals, ctx, rowLocals);
            w90.L(setHash, ctx, hash);
            w90.K(ctx);
            w90.L(setModifier, ctx, headerButton);
            String str2 = group.title;
            TextStyle titleStyle = ((Typography) ctx.j(LocalTypography.current)).j;
            long section2 = colors.text;
            k21 weight = new k21(1.0F, true);
            TextKt.Text(str2, weight, section2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, ctx, 0, 131064);
            ds0 toggleIcon;
            // The icon follows the state: ExpandLess when true, ExpandMore when false. Each is
            // built only while its static field (v60.h or z60.c) is null and is stored there
            // afterwards.
            if ((Boolean) state.getValue()) {
                toggleIcon = v60.h;
                if (toggleIcon == null) {
                    cs0 imageVbA = new cs0("Outlined.ExpandLess", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    aa2 solidBrushB = new aa2(fr.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new pl1(12.0F, 8.0F));
                    arrayList.add(new wl1(-6.0F, 6.0F));
                    arrayList.add(new wl1(1.41F, 1.41F));
                    arrayList.add(new ol1(12.0F, 10.83F));
                    arrayList.add(new wl1(4.59F, 4.58F));
                    arrayList.add(new ol1(18.0F, 14.0F));
                    arrayList.add(new wl1(-6.0F, -6.0F));
                    arrayList.add(ll1.c);
                    cs0.a(imageVbA, arrayList, solidBrushB);
                    toggleIcon = imageVbA.b();
                    v60.h = toggleIcon;
                }
            } else {
                toggleIcon = z60.c;
                if (toggleIcon == null) {
                    cs0 imageVbA2 = new cs0("Outlined.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    aa2 solidBrushB2 = new aa2(fr.b);
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new pl1(16.59F, 8.59F));
                    arrayList2.add(new ol1(12.0F, 13.17F));
                    arrayList2.add(new ol1(7.41F, 8.59F));
                    arrayList2.add(new ol1(6.0F, 10.0F));
                    arrayList2.add(new wl1(6.0F, 6.0F));
                    arrayList2.add(new wl1(6.0F, -6.0F));
                    arrayList2.add(new wl1(-1.41F, -1.41F));
                    arrayList2.add(ll1.c);
                    cs0.a(imageVbA2, arrayList2, solidBrushB2);
                    toggleIcon = imageVbA2.b();
                    z60.c = toggleIcon;
                }
            }
            // Both toggle icons are drawn in colors.accent.
            IconKt.Icon(toggleIcon, null, null, colors.accent, ctx, 48, 4);
            ctx.p(true);
            // A second read of the state decides whether hits are listed; a false value leaves
            // only the header row inside the column.
            if ((Boolean) state.getValue()) {
                ctx.V(1653133204);
                ctx.V(607516948);
                Iterator it2 = group.hits.iterator();
                while (it2.hasNext()) {
                    SearchHit searchHit = (SearchHit) it2.next();
                    // Same viewModel rule as in ResultBlock. group counts as changed when dirty &
                    // 112 equals 32, or when flag bit 64 is set and ctx.h reports true. Either one
                    // rebuilds the shared lambda.
                    boolean viewModelChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && ctx.h(viewModel));
                    boolean groupChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && ctx.h(group));
                    Object value3 = ctx.K();
                    if (groupChanged || viewModelChanged || value3 == empty) {
                        // OpenOccurrenceLambda case 21 captures the view model and the whole
                        // group; HighlightedGroup uses case 22 with a single entry instead.
                        value3 = new OpenOccurrenceLambda(21, viewModel, group);
                        ctx.e0(value3);
                    }
                    SearchHitRow(searchHit, (Function1) value3, ctx, 0);
                }
                ctx.p(false);
                if (group.hasMore) {
                    ctx.V(607520319);
                    TextKt.Text("…", null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ctx, 6, 262138);
                } else {
                    ctx.V(1653284732);
                }
                ctx.p(false);
                ctx.p(false);
            } else {
                ctx.V(1653294652);
                ctx.p(false);
            }
            // Matches the ctx.X of the outer column opened before the header row.
            ctx.p(true);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope2 = ctx.r();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new ItemDetailLambda(viewModel, group, initiallyExpanded, flags, 1);
        }
    }

    /**
     * Draws a SectionCard whose SettingsProPanel content gets colors, label, item, the view model
     * and the value v80.j returns for store.proMode.
     */
    public static final void DetailRow(NavigationViewModel viewModel, String label, DetailItem item, Composer ctx, int flags) {
        ctx.W(-1662028315);
        // viewModel contributes 4 or 2, label 32 or 16, item 256 or 128. The skip test uses mask
        // 147 as in ExpandableGroup.
        int dirty = (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | flags | (ctx.f(label) ? 32 : 16)
                | (ctx.f(item) ? 256 : 128);
        if (ctx.N(dirty & 1, (dirty & 147) != 146)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            MutableValue proMode = v80.j(viewModel.store.proMode, ctx);
            ThemeProviderKt.SectionCard(null,
                    ux2.r0(-1391657417, new SettingsProPanel(colors, label, item, viewModel, proMode), ctx), ctx, 48, 1);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new LambdaSetup(viewModel, label, item, flags, 9);
        }
    }

    /**
     * Draws item.description in secondaryText with the l style; its colors are read inline through
     * ctx.j rather than kept in a local.
     */
    public static final void DescriptionText(DetailItem item, Composer ctx, int flags) {
        ctx.W(1691263079);
        int dirty = flags | (ctx.f(item) ? 4 : 2);
        if (ctx.N(dirty & 1, (dirty & 3) != 2)) {
            String str = item.description;
            TextStyle descriptionStyle = ((Typography) ctx.j(LocalTypography.current)).l;
            TextKt.Text(str, null, ((ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors)).secondaryText, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, descriptionStyle, ctx, 0, 131066);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new DetailLambda(item, flags, 2);
        }
    }

    /**
     * Draws item.title inside a SectionCard through TextBlockLambda case 4. With a null title
     * nothing is drawn and the function returns after storing DetailLambda case 0, so the tail's
     * case 1 is not reached.
     */
    public static final void OptionalTitle(DetailItem item, Composer ctx, int flags) {
        ctx.W(-1182524604);
        int dirty = (ctx.f(item) ? 4 : 2) | flags;
        if (ctx.N(dirty & 1, (dirty & 3) != 2)) {
            String str = item.title;
            if (str == null) {
                fu1 scopeUpdateScope = ctx.r();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.d = new DetailLambda(item, flags, 0);
                    return;
                }
                return;
            }
            ThemeProviderKt.SectionCard(null, ux2.r0(-1828374222, new TextBlockLambda(4, str), ctx), ctx, 48, 1);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope2 = ctx.r();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new DetailLambda(item, flags, 1);
        }
    }

    /**
     * Shows a dialog titled store.text("inTheText") with a close label from store.text("close").
     * It holds two states per request: confirmedJob, starting null, and isConfirming, starting
     * false. A DialogEffect receives confirmedJob, and the dialog content receives both states.
     */
    public static final void ConfirmDialog(NavigationViewModel viewModel, InfoDialogState request, Composer ctx, int flags) {
        DocumentViewModel store = viewModel.store;
        ctx.W(-1339011057);
        // Unlike most functions here, viewModel is always checked with ctx.f, whatever flag bit 8
        // holds.
        int dirty = (ctx.f(viewModel) ? 4 : 2) | flags | (ctx.f(request) ? 32 : 16);
        if (ctx.N(dirty & 1, (dirty & 19) != 18)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            // requestBits == 32 means the request check reported true. It resets both states, so
            // each new request starts with confirmedJob null and isConfirming false.
            int requestBits = dirty & 112;
            boolean requestChanged = requestBits == 32;
            Object value = ctx.K();
            sy1 empty = fu.a;
            if (requestChanged || value == empty) {
                value = m90.S(null);
                ctx.e0(value);
            }
            MutableValue confirmedJob = (MutableValue) value;
            boolean requestChanged2 = requestBits == 32;
            Object value2 = ctx.K();
            if (requestChanged2 || value2 == empty) {
                value2 = m90.S(Boolean.FALSE);
                ctx.e0(value2);
            }
            MutableValue isConfirming = (MutableValue) value2;
            int viewModelBits = dirty & 14;
            // The effect is rebuilt when the viewModel bits equal 4, when confirmedJob's check is
            // true or when the request changed; the non-short-circuit | evaluates
            // ctx.f(confirmedJob) on every pass.
            boolean effectKeysChanged = viewModelBits == 4 | ctx.f(confirmedJob) | requestBits == 32;
            Object value3 = ctx.K();
            if (effectKeysChanged || value3 == empty) {
                DialogEffect effect = new DialogEffect(viewModel, request, confirmedJob, null, 12);
                ctx.e0(effect);
                value3 = effect;
            }
            // The effect is passed to ew0.e together with the request, the same call shape
            // FilterPanel uses with the loading value.
            ew0.e((Function2) value3, ctx, request);
            String strM = store.text("inTheText");
            // The dismiss callback (CallbackLambda case 28) depends only on viewModel and request,
            // not on the two states.
            boolean dismissKeysChanged = viewModelBits == 4 | requestBits == 32;
            Object value4 = ctx.K();
            if (dismissKeysChanged || value4 == empty) {
                value4 = new CallbackLambda(28, viewModel, request);
                ctx.e0(value4);
            }
            // Arguments are the title, the dismiss callback, the close label, then content built
            // by ux2.r0 under key -1523078239 from a SettingsProPanel with request, view model,
            // both states and colors.
            AppDialogs.dialog(strM, (Function0) value4, store.text("close"), 0, null,
                    ux2.r0(-1523078239, new SettingsProPanel(request, viewModel, confirmedJob, isConfirming, colors), ctx), ctx,
                    196608, 24);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new HitLambda(flags, 19, viewModel, request);
        }
    }

    /**
     * Draws TitledSection, then the store's "documentPrivacy" text in secondaryText with the l
     * style.
     */
    public static final void PrivacySection(NavigationViewModel viewModel, Composer ctx, int flags) {
        ctx.W(178316443);
        int dirty = flags | (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2);
        if (ctx.N(dirty & 1, (dirty & 3) != 2)) {
            // Because dirty always holds 2 or 4 here, dirty & 14 always has a bit inside mask 6,
            // so TitledSection takes the caller's viewModel bits and skips its own check on this
            // path.
            TitledSection(viewModel, ctx, (dirty & 14) | NavigationViewModel.stableFlags);
            String str = viewModel.store.text("documentPrivacy");
            TextStyle privacyStyle = ((Typography) ctx.j(LocalTypography.current)).l;
            TextKt.Text(str, null, ((ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors)).secondaryText, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, privacyStyle, ctx, 0, 131066);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SectionUpdate(viewModel, flags, 2);
        }
    }

    /**
     * Lays out a scrolling box whose content comes from SettingsRowsLambda with proMode and
     * settingsDispatcher. A SectionPositions instance, created once for the slot, is given to a
     * PositionCallback on the modifier and to themeLocal.a(...) for the content. For routes
     * "leftovers" and "names", a ScrollEffect over the view model, positions and scroll state is
     * passed to ew0.e with the loading value; other routes get no effect.
     */
    public static final void FilterPanel(NavigationViewModel viewModel, Modifier modifier, int proMode, Dispatcher settingsDispatcher,
            Composer ctx, int flags) {
        ctx.W(1598586971);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= ctx.f(modifier) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            // proMode is an int checked through ctx.d, and settingsDispatcher is always checked
            // through ctx.h.
            dirty |= ctx.d(proMode) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= ctx.h(settingsDispatcher) ? 2048 : 1024;
        }
        // Mask 1171 is 1024+128+16+2+1, so the body is skipped only when dirty & 1171 equals 1170,
        // meaning all four checks gave their false values and bit 0 is clear.
        if (ctx.N(dirty & 1, (dirty & 1171) != 1170)) {
            i22 scrollState = s81.B(ctx);
            Object value = ctx.K();
            sy1 empty = fu.a;
            // No key is checked here, so the SectionPositions instance is created once when the
            // slot holds fu.a and then reused.
            if (value == empty) {
                value = new SectionPositions();
                ctx.e0(value);
            }
            SectionPositions positions = (SectionPositions) value;
            boolean positionsChanged = ctx.h(positions);
            Object value2 = ctx.K();
            if (positionsChanged || value2 == empty) {
                value2 = new PositionCallback(positions, 0);
                ctx.e0(value2);
            }
            // ay2.L attaches the position callback to the caller's modifier before s81.H adds the
            // scroll state.
            Modifier scrolled = s81.H(ay2.L(modifier, (Function1) value2), scrollState);
            z81 boxMeasure = pi.c(nk0.k, false);
            int hashCode = Long.hashCode(ctx.T);
            km1 locals = ctx.l();
            Modifier boxModifier = dw0.A(ctx, scrolled);
            zt.c.getClass();
            ctx.X();
            if (ctx.S) {
                ctx.k();
            } else {
                ctx.h0();
            }
            w90.L(e02.m, ctx, boxMeasure);
            w90.L(e02.l, ctx, locals);
            w90.L(e02.n, ctx, Integer.valueOf(hashCode));
            w90.K(ctx);
            w90.L(e02.k, ctx, boxModifier);
            s81.b(themeLocal.a(positions), ux2.r0(-1931389355, new SettingsRowsLambda(proMode, settingsDispatcher), ctx), ctx, 48);
            ctx.p(true);
            // The route maps to a key: "leftovers" stays "leftovers", "names" becomes "identity",
            // anything else gives null. TitledSection repeats this mapping.
            String currentRoute = viewModel.getCurrentRoute();
            boolean k = Intrinsics.areEqual(currentRoute, "leftovers");
            String stringPush = null;
            if (k) {
                stringPush = "leftovers";
            } else if (Intrinsics.areEqual(currentRoute, "names")) {
                stringPush = "identity";
            }
            if (stringPush == null) {
                ctx.V(908153319);
                ctx.p(false);
            } else {
                ctx.V(907758348);
                // loading is read from the view model on every pass that reaches this branch and
                // is handed to ew0.e next to the effect.
                Boolean loading = (Boolean) viewModel.loading.getValue();
                boolean viewModelChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && ctx.h(viewModel));
                // ctx.h(positions) and ctx.f(scrollState) are both evaluated every pass because of
                // the non-short-circuit |.
                boolean effectKeysChanged = ctx.h(positions) | viewModelChanged | ctx.f(scrollState);
                Object value3 = ctx.K();
                if (effectKeysChanged || value3 == empty) {
                    ScrollEffect effect = new ScrollEffect(viewModel, positions, scrollState, null, 16);
                    ctx.e0(effect);
                    value3 = effect;
                }
                ew0.e((Function2) value3, ctx, loading);
                ctx.p(false);
            }
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new FilterPanelUpdate(viewModel, modifier, proMode, settingsDispatcher, flags);
        }
    }

    /**
     * Finds the first entry with a non-null heading and builds an OpenOccurrenceLambda (case 22)
     * for it, then passes label, item and that lambda to HighlightLambda inside vu0.a with s82.b.
     * If no entry has a heading, firstEntry stays null and the lambda holds null.
     */
    public static final void HighlightedGroup(NavigationViewModel viewModel, String label, DetailItem item, Composer ctx, int flags) {
        ctx.W(993217473);
        // viewModel is always checked with ctx.f here, and viewModelChanged below uses only the
        // mask test, with no ctx.h fallback.
        int dirty = (ctx.f(viewModel) ? 4 : 2) | flags | (ctx.f(label) ? 32 : 16) | (ctx.f(item) ? 256 : 128);
        if (ctx.N(dirty & 1, (dirty & 147) != 146)) {
            // First entry that has a heading, if any.
            HighlightEntry firstEntry = null;
            Iterator it2 = item.entries.iterator();
            while (it2.hasNext()) {
                HighlightEntry candidate = (HighlightEntry) it2.next();
                // With headings null, "Intro" and "Body", the loop stops at the "Intro" entry and
                // the later ones are not examined.
                if (candidate.heading != null) {
                    firstEntry = candidate;
                    break;
                }
            }
            boolean viewModelChanged = (dirty & 14) == 4;
            boolean zChangedInstance = ctx.h(firstEntry) | viewModelChanged;
            Object value = ctx.K();
            if (zChangedInstance || value == fu.a) {
                value = new OpenOccurrenceLambda(22, viewModel, firstEntry);
                ctx.e0(value);
            }
            Function1 firstOccurrenceAction = (Function1) value;
            vu0.a(s82.b, null,
                    ux2.r0(1461137323, new HighlightLambda(viewModel, label, item, firstOccurrenceAction, 0), ctx), ctx, 3078, 6);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new HighlightedGroupUpdate(viewModel, label, item, flags);
        }
    }

    /**
     * Draws a column on the caller's modifier. It shows the entry's heading in SemiBold style h
     * when non-null, then a SectionCard whose EntryContent (case 4) gets the entry, colors and
     * view model.
     */
    public static final void ItemHeader(NavigationViewModel viewModel, HighlightEntry entry, Modifier modifier, Composer ctx, int flags) {
        ctx.W(-1305360262);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            // entry is checked with ctx.h when flag bit 64 is set, otherwise with ctx.f; modifier
            // is always checked with ctx.f.
            dirty |= ((flags & 64) == 0 ? ctx.f(entry) : ctx.h(entry)) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= ctx.f(modifier) ? 256 : 128;
        }
        if (ctx.N(dirty & 1, (dirty & 147) != 146)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            xr textColumn = vr.a(new jd(8.0F, true, new fd(1)), nk0.v, ctx, 6);
            int hashCode = Long.hashCode(ctx.T);
            km1 locals = ctx.l();
            Modifier columnModifier = dw0.A(ctx, modifier);
            zt.c.getClass();
            ctx.X();
            if (ctx.S) {
                ctx.k();
            } else {
                ctx.h0();
            }
            w90.L(e02.m, ctx, textColumn);
            w90.L(e02.l, ctx, locals);
            w90.L(e02.n, ctx, Integer.valueOf(hashCode));
            w90.K(ctx);
            w90.L(e02.k, ctx, columnModifier);
            String str = entry.heading;
            if (str == null) {
                ctx.V(161360133);
                ctx.p(false);
            } else {
                ctx.V(161360134);
                TextStyle headingStyle = ((Typography) ctx.j(LocalTypography.current)).h;
                FontWeight weight = FontWeight.SemiBold;
                long section = colors.text;
                TextKt.Text(str, dw0.K(ba1.a, 0.0F, 4.0F, 0.0F, 13), section, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                        headingStyle, ctx, 1572912, 131000);
                ctx.p(false);
            }
            ThemeProviderKt.SectionCard(null, ux2.r0(1121416470, new EntryContent(entry, colors, viewModel, 4), ctx), ctx, 48, 1);
            ctx.p(true);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            // Stored as LambdaSetup case 8; DetailRow uses the same class with case 9.
            scopeUpdateScope.d = new LambdaSetup(viewModel, entry, modifier, flags, 8);
        }
    }

    /**
     * Draws the "idTitle" heading in SemiBold style h, then a SectionCard with
     * TitledSectionContent built from the values v80.j returns for store.names and
     * store.getOptions(). The column gets an extra dw0.n modifier with ModifierBlock(3) only for
     * the identity route.
     */
    public static final void TitledSection(NavigationViewModel viewModel, Composer ctx, int flags) {
        ctx.W(1159370336);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (((flags & 8) == 0 ? ctx.f(viewModel) : ctx.h(viewModel)) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if (ctx.N(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) ctx.j(ThemeProviderKt.LocalThemeColors);
            DocumentViewModel store = viewModel.store;
            // Both v80.j calls run on every drawn pass before the layout, and both results go to
            // the card content.
            MutableValue names = v80.j(store.names, ctx);
            MutableValue options = v80.j(store.getOptions(), ctx);
            String currentRoute = viewModel.getCurrentRoute();
            // Same route mapping as in FilterPanel; k is true only for route "names", since only
            // it maps to "identity". For example, "leftovers" maps to "leftovers" and gives false.
            boolean k = Intrinsics.areEqual(!Intrinsics.areEqual(currentRoute, "leftovers") ? Intrinsics.areEqual(currentRoute, "names") ? "identity" : null : "leftovers",
                    "identity");
            ba1 baseModifier = ba1.a;
            Modifier sectionModifier = !k ? baseModifier : dw0.n(baseModifier, new ModifierBlock(3));
            xr textColumn = vr.a(new jd(8.0F, true, new fd(1)), nk0.v, ctx, 6);
            int hashCode = Long.hashCode(ctx.T);
            km1 locals = ctx.l();
            Modifier columnModifier = dw0.A(ctx, sectionModifier);
            zt.c.getClass();
            ctx.X();
            if (ctx.S) {
                ctx.k();
            } else {
                ctx.h0();
            }
            w90.L(e02.m, ctx, textColumn);
            w90.L(e02.l, ctx, locals);
            w90.L(e02.n, ctx, Integer.valueOf(hashCode));
            w90.K(ctx);
            w90.L(e02.k, ctx, columnModifier);
            String strM = store.text("idTitle");
            TextStyle titleStyle = ((Typography) ctx.j(LocalTypography.current)).h;
            FontWeight weight = FontWeight.SemiBold;
            long section = colors.text;
            TextKt.Text(strM, dw0.K(baseModifier, 0.0F, 4.0F, 0.0F, 13), section, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, ctx, 1572912, 131000);
            ThemeProviderKt.SectionCard(null,
                    ux2.r0(359841860, new TitledSectionContent(viewModel, colors, names, options, 1), ctx), ctx, 48, 1);
            ctx.p(true);
        } else {
            ctx.Q();
        }
        fu1 scopeUpdateScope = ctx.r();
        if (scopeUpdateScope != null) {
            // Stored as SectionUpdate case 3, alongside the cases 1 and 2 used by DocumentSection
            // and PrivacySection.
            scopeUpdateScope.d = new SectionUpdate(viewModel, flags, 3);
        }
    }
}
