/*
 * Draws the content of one of 28 button labels: the constructor stores a NavigationViewModel and
 * an integer, and d switches on that integer to pick a fixed text key and, in some branches, a
 * leading icon. Each branch casts its three Object arguments to hz1, Composer and int, calls
 * getClass on the scope so a null scope throws at once, and asks the Composer through N whether to
 * draw; when N returns false it calls Q and draws nothing. Drawn label text comes from
 * actionRouter.store.getString. Icons are either fetched from other classes or built once and kept
 * in a static field of another class. Every path that returns normally gives Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Button content: an optional leading icon followed by a localized label, selected by {@code caseId}.
 */
public final class ClickActionHandler implements qi0 {
    /**
     * Set once in the constructor and never changed, so one instance always draws the same label.
     * Values 0 to 26 choose a specific branch, and any other int, negatives included, falls to the
     * default branch that shows "openSample".
     */
    public final int caseId;
    /**
     * The only source of label text: every drawing branch reads router.store.getString with a
     * fixed key. It is final and shared by all branches of this instance.
     */
    public final NavigationViewModel actionRouter;

    /**
     * The parameters come in the order (router, id), the reverse of the field order. Nothing here
     * rejects a null router; it fails only when a branch reaches router.getClass(), and only in
     * the drawing path, because the Q path never touches the router.
     */
    public ClickActionHandler(NavigationViewModel router, int id) {
        this.caseId = id;
        this.actionRouter = router;
    }

    @Override
    public Object d(Object scopeArg, Object composerArg, Object flagsArg) {
        // Read into a local once, so every branch and its null check use the same reference.
        final NavigationViewModel router = actionRouter;
        // Every branch returns this one value, so callers of d receive Unit.INSTANCE whether or
        // not anything was drawn.
        final Unit noOpResult = Unit.INSTANCE;

        // No case falls through: each case ends in a return, so adding a case without a return
        // would run into the next case's casts and draw twice.
        switch (caseId) {
            case 0:
                // The cast result is used only for the null check two lines below; the scope value
                // is not otherwise read in this branch.
                hz1 updateNowLabel = (hz1) scopeArg;
                Composer uiBuilderUpdate = (Composer) composerArg;
                // Unboxing here means a null flagsArg throws NullPointerException rather than
                // reaching N.
                int flags13 = (Integer) flagsArg;
                // Calling getClass on a null reference throws NullPointerException, so a null
                // scope fails here and never reaches the Composer.
                updateNowLabel.getClass();
                // The first argument keeps only bit 0, and the second is false only when bit 4 is
                // set and bit 0 is clear. For example, flags 16 gives (0, false), flags 17 gives
                // (1, true), and flags 0 or 2 gives (0, true). Whatever boolean N returns decides
                // between drawing the label and calling Q.
                if (uiBuilderUpdate.N(flags13 & 1, (flags13 & 0b10001) != 16)) {
                    // Null check on the router, placed inside the drawing branch, so it is reached
                    // only when N returned true.
                    router.getClass();
                    // The label key is "updateAction". The argument just before the Composer is
                    // null here, unlike cases 10 and 11, and it goes with the longer final mask
                    // 0b111111111111111110.
                    TextKt.Text(router.store.getString("updateAction"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderUpdate, 0, 0b111111111111111110);
                } else {
                    // The non-drawing path: only Q is called, and neither the router nor the store
                    // is read.
                    uiBuilderUpdate.Q();
                }
                return noOpResult;

            // Same steps as case 0, but with the key "updateLater".
            case 1:
                hz1 updateLaterLabel = (hz1) scopeArg;
                Composer uiBuilderLater = (Composer) composerArg;
                int flags14 = (Integer) flagsArg;
                updateLaterLabel.getClass();
                if (uiBuilderLater.N(flags14 & 1, (flags14 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("updateLater"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderLater, 0, 0b111111111111111110);
                } else {
                    uiBuilderLater.Q();
                }
                return noOpResult;

            // Despite the different local names, this branch draws the same "updateAction" key as
            // case 0, so cases 0 and 2 show identical text.
            case 2:
                hz1 purchaseNoUserLabel = (hz1) scopeArg;
                Composer uiBuilderPurchaseNoUser = (Composer) composerArg;
                int flags15 = (Integer) flagsArg;
                purchaseNoUserLabel.getClass();
                if (uiBuilderPurchaseNoUser.N(flags15 & 1, (flags15 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("updateAction"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderPurchaseNoUser, 0, 0b111111111111111110);
                } else {
                    uiBuilderPurchaseNoUser.Q();
                }
                return noOpResult;

            // Adds a leading icon before the label. The icon is kept in the static field
            // Intercepted.b, so it is built at most once while that field stays non-null.
            case 3: // Copy & Save
                hz1 copySaveLabel = (hz1) scopeArg;
                Composer uiBuilderCopySave = (Composer) composerArg;
                int flags16 = (Integer) flagsArg;
                copySaveLabel.getClass();
                if (uiBuilderCopySave.N(flags16 & 1, (flags16 & 0b10001) != 16)) {
                    // Build the icon once and cache it
                    ds0 saveIcon = Intercepted.b;
                    // The path is built only on the first draw, or after the field has been
                    // cleared. Later draws skip straight to IconKt.Icon with the stored object.
                    if (saveIcon == null) {
                        // The builder takes the string "Outlined.Save", four 24.0F values and
                        // false as its eighth argument. Case 4 passes true in that position
                        // instead.
                        cs0 iconBuilder = new cs0("Outlined.Save", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // A new fill object is made from fr.b on each build, but because builds
                        // happen only on a cache miss, this runs at most once per cache fill.
                        aa2 fillBrush = new aa2(fr.b);
                        // The path calls below run in sequence, and their order fixes the outline,
                        // so reordering or dropping a call changes the drawn shape.
                        wh0 path = new wh0(2);
                        path.i(17.0F, 3.0F);
                        path.g(5.0F, 3.0F);
                        path.c(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.n(14.0F);
                        path.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.f(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.g(21.0F, 7.0F);
                        path.h(-4.0F, -4.0F);
                        path.a();
                        path.i(19.0F, 19.0F);
                        path.g(5.0F, 19.0F);
                        path.g(5.0F, 5.0F);
                        path.f(11.17F);
                        path.g(19.0F, 7.83F);
                        path.g(19.0F, 19.0F);
                        path.a();
                        path.i(12.0F, 12.0F);
                        path.c(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.k(1.34F, 3.0F, 3.0F, 3.0F);
                        path.k(3.0F, -1.34F, 3.0F, -3.0F);
                        path.k(-1.34F, -3.0F, -3.0F, -3.0F);
                        path.a();
                        path.i(6.0F, 6.0F);
                        path.f(9.0F);
                        path.n(4.0F);
                        path.g(6.0F, 10.0F);
                        path.a();
                        // The accumulated list path.a and the fill are passed to the builder
                        // before b() is called. Calling b() first would build without this path.
                        cs0.a(iconBuilder, path.a, fillBrush);
                        // The built result is stored back into the static field on the next line,
                        // and that store is what makes later draws skip the whole block.
                        saveIcon = iconBuilder.b();
                        Intercepted.b = saveIcon;
                    }
                    // Runs on every drawing pass, whether the icon came from the cache or was just
                    // built.
                    IconKt.Icon(saveIcon, null, null, 0L, uiBuilderCopySave, 48, 12);
                    // Called after the icon and before the label, with s82.i(8.0F). This order is
                    // shared by every icon branch.
                    z60.d(uiBuilderCopySave, s82.i(8.0F));
                    router.getClass();
                    // The label key is "copySave". It is drawn after the icon, so the icon leads.
                    TextKt.Text(router.store.getString("copySave"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCopySave, 0, 0b111111111111111110);
                } else {
                    // Q path: neither the icon cache nor the router is touched, so a cache miss is
                    // not filled here.
                    uiBuilderCopySave.Q();
                }
                return noOpResult;

            // Same shape as case 3, but the icon is cached in BitUtils.f and the label key is
            // "copySend".
            case 4: // Copy & Send
                hz1 copySendLabel = (hz1) scopeArg;
                Composer uiBuilderCopySend = (Composer) composerArg;
                int flags17 = (Integer) flagsArg;
                copySendLabel.getClass();
                if (uiBuilderCopySend.N(flags17 & 1, (flags17 & 0b10001) != 16)) {
                    // Build the icon once and cache it
                    ds0 sendIcon = BitUtils.f;
                    if (sendIcon == null) {
                        // This builder call passes true as its eighth argument, the only icon
                        // build in this document that does so; its name string also differs,
                        // starting with "AutoMirrored".
                        cs0 iconBuilder = new cs0("AutoMirrored.Outlined.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        aa2 fillBrush = new aa2(fr.b);
                        wh0 path = new wh0(2);
                        path.i(4.01F, 6.03F);
                        path.h(7.51F, 3.22F);
                        path.h(-7.52F, -1.0F);
                        path.h(0.01F, -2.22F);
                        // This one node is built as an xl1 with (7.5F, 8.72F) and appended
                        // straight to the list, not through a wh0 method like the nodes around it.
                        xl1 node = new xl1(7.5F, 8.72F);
                        // pathNodes is the same list object held in path.a, not a copy, so
                        // appending to it appends to path.a.
                        ArrayList pathNodes = path.a;
                        pathNodes.add(node);
                        path.g(4.0F, 17.97F);
                        path.n(-2.22F);
                        path.h(7.51F, -1.0F);
                        path.i(2.01F, 3.0F);
                        path.g(2.0F, 10.0F);
                        path.h(15.0F, 2.0F);
                        path.h(-15.0F, 2.0F);
                        path.h(0.01F, 7.0F);
                        path.g(23.0F, 12.0F);
                        path.g(2.01F, 3.0F);
                        path.a();
                        // Passing pathNodes is equivalent to passing path.a as the other icon
                        // branches do, since both names refer to one list.
                        cs0.a(iconBuilder, pathNodes, fillBrush);
                        sendIcon = iconBuilder.b();
                        // Stores the icon in BitUtils.f so later draws reuse it and do not rebuild
                        // it.
                        BitUtils.f = sendIcon;
                    }
                    IconKt.Icon(sendIcon, null, null, 0L, uiBuilderCopySend, 48, 12);
                    z60.d(uiBuilderCopySend, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("copySend"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCopySend, 0, 0b111111111111111110);
                } else {
                    uiBuilderCopySend.Q();
                }
                return noOpResult;

            // Same shape as case 3, with the icon cached in LockIcons.a and the label key
            // "copyGetPro".
            case 5: // Copy & Get Pro
                hz1 getProLabel = (hz1) scopeArg;
                Composer uiBuilderGetPro = (Composer) composerArg;
                int flags18 = (Integer) flagsArg;
                getProLabel.getClass();
                if (uiBuilderGetPro.N(flags18 & 1, (flags18 & 0b10001) != 16)) {
                    // Build the icon once and cache it
                    ds0 lockOpenIcon = LockIcons.a;
                    // Built only while LockIcons.a is null; any other code that writes that field
                    // changes what this branch draws.
                    if (lockOpenIcon == null) {
                        cs0 iconBuilder = new cs0("Outlined.LockOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        aa2 fillBrush = new aa2(fr.b);
                        wh0 path = new wh0(2);
                        path.i(18.0F, 8.0F);
                        path.f(-1.0F);
                        path.g(17.0F, 6.0F);
                        path.c(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                        path.j(7.0F, 3.24F, 7.0F, 6.0F);
                        path.f(2.0F);
                        path.c(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                        path.k(3.0F, 1.34F, 3.0F, 3.0F);
                        path.n(2.0F);
                        path.g(6.0F, 8.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.n(10.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.f(12.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.g(20.0F, 10.0F);
                        path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        path.i(18.0F, 20.0F);
                        path.g(6.0F, 20.0F);
                        path.g(6.0F, 10.0F);
                        path.f(12.0F);
                        path.n(10.0F);
                        path.a();
                        path.i(12.0F, 17.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.k(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.a();
                        // As in the other builds, the list and the fill are handed over before b()
                        // produces the icon object.
                        cs0.a(iconBuilder, path.a, fillBrush);
                        lockOpenIcon = iconBuilder.b();
                        LockIcons.a = lockOpenIcon;
                    }
                    IconKt.Icon(lockOpenIcon, null, null, 0L, uiBuilderGetPro, 48, 12);
                    z60.d(uiBuilderGetPro, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("copyGetPro"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderGetPro, 0, 0b111111111111111110);
                } else {
                    uiBuilderGetPro.Q();
                }
                return noOpResult;

            // The icon comes from DocxParser.p() on every drawing pass, with no null check or
            // caching in this branch; case 21 uses the same source.
            case 6: // Copy & Make
                hz1 internmailLabel = (hz1) scopeArg;
                Composer uiBuilderMake = (Composer) composerArg;
                int flags19 = (Integer) flagsArg;
                internmailLabel.getClass();
                if (uiBuilderMake.N(flags19 & 1, (flags19 & 0b10001) != 16)) {
                    IconKt.Icon(DocxParser.p(), null, null, 0L, uiBuilderMake, 48, 12);
                    z60.d(uiBuilderMake, s82.i(8.0F));
                    router.getClass();
                    // The label key is "copyMake".
                    TextKt.Text(router.store.getString("copyMake"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderMake, 0, 0b111111111111111110);
                } else {
                    uiBuilderMake.Q();
                }
                return noOpResult;

            // A text-only branch with the key "purchaseRetry".
            case 7: // Purchase retry
                hz1 retryLabel = (hz1) scopeArg;
                Composer uiBuilderRetry = (Composer) composerArg;
                int flags20 = (Integer) flagsArg;
                retryLabel.getClass();
                if (uiBuilderRetry.N(flags20 & 1, (flags20 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("purchaseRetry"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderRetry, 0, 0b111111111111111110);
                } else {
                    uiBuilderRetry.Q();
                }
                return noOpResult;

            // Cases 8 and 9 follow the case 0 steps, with the keys "storeCodeLine" and
            // "purchaseRestore".
            case 8:
                hz1 sendCodeLabel = (hz1) scopeArg;
                Composer uiBuilderSendCode = (Composer) composerArg;
                int flags21 = (Integer) flagsArg;
                sendCodeLabel.getClass();
                if (uiBuilderSendCode.N(flags21 & 1, (flags21 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeCodeLine"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderSendCode, 0, 0b111111111111111110);
                } else {
                    uiBuilderSendCode.Q();
                }
                return noOpResult;

            case 9:
                hz1 restoreLabel = (hz1) scopeArg;
                Composer uiBuilderRestore = (Composer) composerArg;
                int flags22 = (Integer) flagsArg;
                restoreLabel.getClass();
                if (uiBuilderRestore.N(flags22 & 1, (flags22 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("purchaseRestore"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderRestore, 0, 0b111111111111111110);
                } else {
                    uiBuilderRestore.Q();
                }
                return noOpResult;

            // One of two branches, with case 11, that pass a text style read from the Composer;
            // the comment above the Text call describes how that argument and the mask change
            // together.
            case 10:
                hz1 termsLabel = (hz1) scopeArg;
                Composer uiBuilderTerms = (Composer) composerArg;
                int flags23 = (Integer) flagsArg;
                termsLabel.getClass();
                if (uiBuilderTerms.N(flags23 & 1, (flags23 & 0b10001) != 16)) {
                    router.getClass();
                    // Unlike the other labels, this label fills the slot before the builder with a
                    // value read through uiBuilderTerms.j(LocalTypography.current). Its mask is one bit shorter
                    // (0b11111111111111110), so bit 17 is clear. The non-null value and the
                    // shorter mask go together; a new label styled this way needs both.
                    TextKt.Text(router.store.getString("terms"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) uiBuilderTerms.j(LocalTypography.current)).l, uiBuilderTerms, 0, 0b11111111111111110);
                } else {
                    uiBuilderTerms.Q();
                }
                return noOpResult;

            // Styled exactly like case 10: the Composer's j(LocalTypography.current) result is
            // cast to Typography and its l field is passed, with the shorter mask. Only the key,
            // "privacyPolicy", differs.
            case 11:
                hz1 privacyLabel = (hz1) scopeArg;
                Composer uiBuilderPrivacy = (Composer) composerArg;
                int flags24 = (Integer) flagsArg;
                privacyLabel.getClass();
                if (uiBuilderPrivacy.N(flags24 & 1, (flags24 & 0b10001) != 16)) {
                    router.getClass();
                    // The cast to Typography throws ClassCastException if j returns another type,
                    // and that happens before any text is drawn.
                    TextKt.Text(router.store.getString("privacyPolicy"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) uiBuilderPrivacy.j(LocalTypography.current)).l, uiBuilderPrivacy, 0, 0b11111111111111110);
                } else {
                    uiBuilderPrivacy.Q();
                }
                return noOpResult;

            // Cases 12 to 19 are text-only, following the case 0 steps, each with its own fixed
            // key.
            case 12:
                hz1 changeCodeLabel = (hz1) scopeArg;
                Composer uiBuilderChangeCode = (Composer) composerArg;
                int flags25 = (Integer) flagsArg;
                changeCodeLabel.getClass();
                if (uiBuilderChangeCode.N(flags25 & 1, (flags25 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeCodeChange"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderChangeCode, 0, 0b111111111111111110);
                } else {
                    uiBuilderChangeCode.Q();
                }
                return noOpResult;

            case 13:
                hz1 sendEmailLabel = (hz1) scopeArg;
                Composer uiBuilderSendEmail = (Composer) composerArg;
                int flags26 = (Integer) flagsArg;
                sendEmailLabel.getClass();
                if (uiBuilderSendEmail.N(flags26 & 1, (flags26 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeEmailSend"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderSendEmail, 0, 0b111111111111111110);
                } else {
                    uiBuilderSendEmail.Q();
                }
                return noOpResult;

            case 14:
                hz1 confirmCodeLabel = (hz1) scopeArg;
                Composer uiBuilderConfirm = (Composer) composerArg;
                int flags27 = (Integer) flagsArg;
                confirmCodeLabel.getClass();
                if (uiBuilderConfirm.N(flags27 & 1, (flags27 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeCodeConfirm"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderConfirm, 0, 0b111111111111111110);
                } else {
                    uiBuilderConfirm.Q();
                }
                return noOpResult;

            case 15:
                hz1 resendCodeLabel = (hz1) scopeArg;
                Composer uiBuilderResend = (Composer) composerArg;
                int flags28 = (Integer) flagsArg;
                resendCodeLabel.getClass();
                if (uiBuilderResend.N(flags28 & 1, (flags28 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeCodeResend"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderResend, 0, 0b111111111111111110);
                } else {
                    uiBuilderResend.Q();
                }
                return noOpResult;

            // This draws the "cancel" key, the same key that cancelButton uses for case 25.
            case 16:
                hz1 cancelEnterCodeLabel = (hz1) scopeArg;
                Composer uiBuilderCancelEnter = (Composer) composerArg;
                int flags29 = (Integer) flagsArg;
                cancelEnterCodeLabel.getClass();
                if (uiBuilderCancelEnter.N(flags29 & 1, (flags29 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCancelEnter, 0, 0b111111111111111110);
                } else {
                    uiBuilderCancelEnter.Q();
                }
                return noOpResult;

            case 17:
                hz1 checkNowLabel = (hz1) scopeArg;
                Composer uiBuilderCheckNow = (Composer) composerArg;
                int flags30 = (Integer) flagsArg;
                checkNowLabel.getClass();
                if (uiBuilderCheckNow.N(flags30 & 1, (flags30 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeCodeCheck"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCheckNow, 0, 0b111111111111111110);
                } else {
                    uiBuilderCheckNow.Q();
                }
                return noOpResult;

            case 18:
                hz1 stopCheckLabel = (hz1) scopeArg;
                Composer uiBuilderStopCheck = (Composer) composerArg;
                int flags31 = (Integer) flagsArg;
                stopCheckLabel.getClass();
                if (uiBuilderStopCheck.N(flags31 & 1, (flags31 & 0b10001) != 16)) {
                    router.getClass();
                    // Case 18 reads "storeWaitingCheck" and case 19 reads "storeWaitingStop"; the
                    // two keys differ only in their last word.
                    TextKt.Text(router.store.getString("storeWaitingCheck"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderStopCheck, 0, 0b111111111111111110);
                } else {
                    uiBuilderStopCheck.Q();
                }
                return noOpResult;

            case 19:
                hz1 stopWatchingLabel = (hz1) scopeArg;
                Composer uiBuilderStopWatching = (Composer) composerArg;
                int flags32 = (Integer) flagsArg;
                stopWatchingLabel.getClass();
                if (uiBuilderStopWatching.N(flags32 & 1, (flags32 & 0b10001) != 16)) {
                    router.getClass();
                    TextKt.Text(router.store.getString("storeWaitingStop"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderStopWatching, 0, 0b111111111111111110);
                } else {
                    uiBuilderStopWatching.Q();
                }
                return noOpResult;

            // Same shape as case 3, with the icon cached in ContentIcons.C and the label key
            // "copyStart".
            case 20:
                hz1 copyStartLabel = (hz1) scopeArg;
                Composer uiBuilderCopyStart = (Composer) composerArg;
                int flags33 = (Integer) flagsArg;
                copyStartLabel.getClass();
                if (uiBuilderCopyStart.N(flags33 & 1, (flags33 & 0b10001) != 16)) {
                    // Build the icon once and cache it
                    ds0 copyIcon = ContentIcons.C;
                    if (copyIcon == null) {
                        cs0 iconBuilder = new cs0("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        aa2 fillBrush = new aa2(fr.b);
                        wh0 path = new wh0(2);
                        path.i(16.0F, 1.0F);
                        path.g(4.0F, 1.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.n(14.0F);
                        path.f(2.0F);
                        path.g(4.0F, 3.0F);
                        path.f(12.0F);
                        path.g(16.0F, 1.0F);
                        path.a();
                        path.i(19.0F, 5.0F);
                        path.g(8.0F, 5.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.n(14.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.f(11.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.g(21.0F, 7.0F);
                        path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        path.i(19.0F, 21.0F);
                        path.g(8.0F, 21.0F);
                        path.g(8.0F, 7.0F);
                        path.f(11.0F);
                        path.n(14.0F);
                        path.a();
                        cs0.a(iconBuilder, path.a, fillBrush);
                        copyIcon = iconBuilder.b();
                        // Stores the icon in ContentIcons.C so later draws skip the build.
                        ContentIcons.C = copyIcon;
                    }
                    IconKt.Icon(copyIcon, null, null, 0L, uiBuilderCopyStart, 48, 12);
                    z60.d(uiBuilderCopyStart, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("copyStart"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCopyStart, 0, 0b111111111111111110);
                } else {
                    uiBuilderCopyStart.Q();
                }
                return noOpResult;

            // Uses the same DocxParser.p() icon as case 6, with the key "copyOpen".
            case 21:
                hz1 openLabel = (hz1) scopeArg;
                Composer uiBuilderOpen = (Composer) composerArg;
                int flags34 = (Integer) flagsArg;
                openLabel.getClass();
                if (uiBuilderOpen.N(flags34 & 1, (flags34 & 0b10001) != 16)) {
                    IconKt.Icon(DocxParser.p(), null, null, 0L, uiBuilderOpen, 48, 12);
                    z60.d(uiBuilderOpen, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("copyOpen"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderOpen, 0, 0b111111111111111110);
                } else {
                    uiBuilderOpen.Q();
                }
                return noOpResult;

            // The icon comes from RefreshIcons.I() on each drawing pass, and the key is
            // "checkAgain".
            case 22:
                hz1 checkAgainLabel = (hz1) scopeArg;
                Composer uiBuilderCheckAgain = (Composer) composerArg;
                int flags35 = (Integer) flagsArg;
                checkAgainLabel.getClass();
                if (uiBuilderCheckAgain.N(flags35 & 1, (flags35 & 0b10001) != 16)) {
                    IconKt.Icon(RefreshIcons.I(), null, null, 0L, uiBuilderCheckAgain, 48, 12);
                    z60.d(uiBuilderCheckAgain, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("checkAgain"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderCheckAgain, 0, 0b111111111111111110);
                } else {
                    uiBuilderCheckAgain.Q();
                }
                return noOpResult;

            // Cases 23 to 26 cast inline while calling a helper, so the same ClassCastException
            // and unboxing NullPointerException rules apply before the helper runs.
            case 23:
                return searchButton((hz1) scopeArg, (Composer) composerArg, (Integer) flagsArg);

            case 24:
                return signOutButton((hz1) scopeArg, (Composer) composerArg, (Integer) flagsArg);

            case 25:
                return cancelButton((hz1) scopeArg, (Composer) composerArg, (Integer) flagsArg);

            case 26:
                return openDocumentButton((hz1) scopeArg, (Composer) composerArg, (Integer) flagsArg);

            // Reached for every caseId outside 0 to 26, so a value such as 27 or -1 silently shows
            // "openSample" and never throws for being out of range.
            default:
                hz1 openSampleLabel = (hz1) scopeArg;
                Composer uiBuilderOpenSample = (Composer) composerArg;
                int flags36 = (Integer) flagsArg;
                openSampleLabel.getClass();
                if (uiBuilderOpenSample.N(flags36 & 1, (flags36 & 0b10001) != 16)) {
                    // ContentIcons.B() is called on every drawing pass; no caching happens in this
                    // branch.
                    IconKt.Icon(ContentIcons.B(), null, null, 0L, uiBuilderOpenSample, 48, 12);
                    z60.d(uiBuilderOpenSample, s82.i(8.0F));
                    router.getClass();
                    TextKt.Text(router.store.getString("openSample"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, uiBuilderOpenSample, 0, 0b111111111111111110);
                } else {
                    uiBuilderOpenSample.Q();
                }
                return noOpResult;
        }
    }

    /**
     * Renders the "idSearch" label after a search icon cached in DocxParser.c. The flag rule
     * matches the switch cases, and this method always returns Unit.INSTANCE.
     */
    private Object searchButton(hz1 scope, Composer ui, int flags) {
        // As in the switch cases, a null scope throws NullPointerException here, before N is
        // called.
        scope.getClass();
        // Same flag rule as in d: for example, flags 16 passes (0, false) and flags 17 passes (1,
        // true).
        if (ui.N(flags & 1, (flags & 0b10001) != 16)) {
            // Build the icon once and cache it
            ds0 searchIcon = DocxParser.c;
            // The cache lives in DocxParser.c, a static field on another class, so the search icon
            // is shared with any other code that uses that field.
            if (searchIcon == null) {
                cs0 iconBuilder = new cs0("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                aa2 fillBrush = new aa2(fr.b);
                wh0 path = new wh0(2);
                path.i(15.5F, 14.0F);
                path.f(-0.79F);
                path.h(-0.28F, -0.27F);
                // The path calls keep their order; reordering them changes the outline stored in
                // the cache.
                path.b(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                path.b(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                path.j(3.0F, 5.91F, 3.0F, 9.5F);
                path.j(5.91F, 16.0F, 9.5F, 16.0F);
                path.c(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                path.h(0.27F, 0.28F);
                path.n(0.79F);
                path.h(5.0F, 4.99F);
                path.g(20.49F, 19.0F);
                path.h(-4.99F, -5.0F);
                path.a();
                path.i(9.5F, 14.0F);
                path.b(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                path.j(7.01F, 5.0F, 9.5F, 5.0F);
                path.j(14.0F, 7.01F, 14.0F, 9.5F);
                path.j(11.99F, 14.0F, 9.5F, 14.0F);
                path.a();
                cs0.a(iconBuilder, path.a, fillBrush);
                searchIcon = iconBuilder.b();
                // After this store, later calls use the cached object and skip the build.
                DocxParser.c = searchIcon;
            }
            // The icon is drawn before the call with s82.i(8.0F) and then the label, the same
            // order as the icon branches in d.
            IconKt.Icon(searchIcon, null, null, 0L, ui, 48, 12);
            z60.d(ui, s82.i(8.0F));
            // The router is read only in the drawing branch, so a null router fails at getClass
            // only when N returned true.
            NavigationViewModel router = actionRouter;
            router.getClass();
            TextKt.Text(router.store.getString("idSearch"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0b111111111111111110);
        } else {
            ui.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only helper for case 24 with the key "storeSignOut". It follows the same null-check and
     * flag rule as the switch cases and always returns Unit.INSTANCE.
     */
    private Object signOutButton(hz1 scope, Composer ui, int flags) {
        scope.getClass();
        if (ui.N(flags & 1, (flags & 0b10001) != 16)) {
            NavigationViewModel router = actionRouter;
            router.getClass();
            // Uses the same final mask as the unstyled switch cases, with null in the style slot.
            TextKt.Text(router.store.getString("storeSignOut"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0b111111111111111110);
        } else {
            ui.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only helper for case 25. Its "cancel" key is the same as case 16's, so both ids show
     * the same text.
     */
    private Object cancelButton(hz1 scope, Composer ui, int flags) {
        scope.getClass();
        if (ui.N(flags & 1, (flags & 0b10001) != 16)) {
            NavigationViewModel router = actionRouter;
            router.getClass();
            TextKt.Text(router.store.getString("cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0b111111111111111110);
        } else {
            ui.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Helper for case 26. The icon comes from CoroutineLauncher.C() on each drawing pass, with no
     * caching here, and is followed by the call with s82.i(8.0F) and the "openDocument" label.
     */
    private Object openDocumentButton(hz1 scope, Composer ui, int flags) {
        scope.getClass();
        if (ui.N(flags & 1, (flags & 0b10001) != 16)) {
            IconKt.Icon(CoroutineLauncher.C(), null, null, 0L, ui, 48, 12);
            z60.d(ui, s82.i(8.0F));
            NavigationViewModel router = actionRouter;
            router.getClass();
            TextKt.Text(router.store.getString("openDocument"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ui, 0, 0b111111111111111110);
        } else {
            // Q path: no icon is fetched and the router is not read, so nothing from
            // CoroutineLauncher runs.
            ui.Q();
        }
        // Returns Unit.INSTANCE on both paths, matching every branch of d.
        return Unit.INSTANCE;
    }
}
