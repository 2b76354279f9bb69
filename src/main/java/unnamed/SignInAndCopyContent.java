/*
 * A three-argument composable body with two variants. variant 0 draws a copy screen through
 * copyContent, and any other variant draws a store sign-in form. The constructor chosen sets
 * variant and gives the shared fields their meaning, and d casts them back to those types. Every
 * conditional section opens a group with composer.V under its own key and closes it with
 * composer.p(false), so both sides of each branch keep the group structure balanced. Click
 * handlers are cached in the composer's slots through K and e0 and rebuilt only when their inputs
 * change.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignInAndCopyContent implements qi0 {
    /**
     * Fixed per instance: 0 from the first constructor and 1 from the second. d treats every
     * non-zero value as the sign-in form.
     */
    public final int variant;
    public final NavigationViewModel navigation;
    public final ThemeColors resources;
    /**
     * Typed Object because it holds a ScreenTagFactory in variant 0 and a StoreActions in variant
     * 1.
     */
    public final Object content;
    /**
     * Holds a DocumentViewModel in variant 0 and the error-key MutableValue in variant 1.
     */
    public final Object state;
    /**
     * In variant 1 this is the code-sent flag. In variant 0 it goes to MakeCopyAction and
     * CopyDialogContent, and the make callback is rebuilt when composer.f reports it changed.
     */
    public final MutableValue first;
    /**
     * In variant 0 it holds the CopyRequest; in variant 1 it is the MutableValue holding the
     * entered code.
     */
    public final StateValue second;
    /**
     * In variant 0 it holds the CopyState that drives the status area; in variant 1 it holds the
     * email address.
     */
    public final MutableValue third;
    /**
     * In variant 1 this is the busy flag that disables both buttons and shows the spinner. In
     * variant 0 it is only passed to CopyDialogContent.
     */
    public final MutableValue fourth;

    /**
     * Builds variant 0. Here content is a ScreenTagFactory and state is a DocumentViewModel, and copyContent
     * casts them back to those types.
     */
    public SignInAndCopyContent(final NavigationViewModel navigation, final ThemeColors resources, final ScreenTagFactory content, final DocumentViewModel state, final MutableValue first, final MutableValue second, final MutableValue third, final MutableValue fourth) {
        this.variant = 0;
        this.navigation = navigation;
        this.resources = resources;
        this.content = content;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sign-in variant. Parameters arrive in a different order from the fields: state receives the
     * error-key holder and second the code holder.
     */
    public SignInAndCopyContent(final NavigationViewModel navigation, final ThemeColors resources, final StoreActions content, final MutableValue first, final MutableValue third, final MutableValue fourth, final MutableValue state, final MutableValue second) {
        this.variant = 1;
        this.navigation = navigation;
        this.resources = resources;
        this.content = content;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object d(final Object o, final Object o2, final Object o3) {
        switch (this.variant) {
            default: {
                final StoreActions store = (StoreActions)this.content;
                final MutableValue error = (MutableValue)this.state;
                final MutableValue code = (MutableValue)this.second;
                final yr scope = (yr)o;
                final Composer composer = (Composer)o2;
                final int changed = (Integer)o3;
                scope.getClass();
                // The second argument is false only when bit 0x10 is set and bit 0x1 is clear. For
                // example, changed = 0x10 gives false, while 0x11 or 0 give true. When N returns
                // false, Q is called and nothing is drawn.
                if (!composer.N(changed & 0x1, (changed & 0x11) != 0x10)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                final NavigationViewModel navigation = this.navigation;
                navigation.getClass();
                final DocumentViewModel strings = navigation.a;
                final String body = strings.m("storeSignInBody");
                final x90 typographyLocal = LocalTypography.current;
                final TextStyle bodyStyle = ((Typography)composer.j(typographyLocal)).k;
                final ThemeColors resources = this.resources;
                TextKt.Text(body, null, resources.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 131066);
                final MutableValue codeSent = this.first;
                final MutableValue email = this.third;
                final MutableValue busy = this.fourth;
                // Two stages share one group slot under different V keys. Once a code has been
                // sent, the code entry, confirm and resend controls replace the email entry.
                if ((boolean)codeSent.getValue()) {
                    composer.V(-294874949);
                    final String sentTemplate = strings.m("storeCodeSent");
                    final String sentText = StringsKt.replace(sentTemplate, "{email}", (String)email.getValue(), false);
                    final TextStyle sentStyle = ((Typography)composer.j(typographyLocal)).k;
                    TextKt.Text(sentText, null, resources.g, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sentStyle, composer, 0, 131066);
                    final String codeValue = (String)code.getValue();
                    final b01 codeOptions = new b01(0, 8, 123);
                    final Modifier codeModifier = ew0.X(s82.a, "ui.signin.code");
                    Object onCodeChange;
                    // fu.a marks an empty slot, so this callback is created once and stored with
                    // e0. After that the cached instance is reused, because it captures only the
                    // stable code holder.
                    if ((onCodeChange = composer.K()) == fu.a) {
                        onCodeChange = new OneArgumentCallback(code, 4);
                        composer.e0(onCodeChange);
                    }
                    w90.b(codeValue, (Function1)onCodeChange, codeModifier, false, null, ux2.r0(300336885, new SettingsNavLambda(navigation, 3), composer), null, null, codeOptions, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                    // Confirm needs an idle state and a code of exactly six characters. "12345"
                    // gives false and "123456" gives true; only the length is checked, not whether
                    // the characters are digits.
                    final boolean canConfirm = !(boolean)busy.getValue() && ((String)code.getValue()).length() == 6;
                    final Modifier confirmModifier = ew0.X(ba1.a, "ui.signin.confirm");
                    // The non-short-circuit | makes both h calls run on every pass. The callback
                    // is rebuilt when either object changed or the slot is still empty.
                    final boolean confirmChanged = composer.h(navigation) | composer.h(store);
                    Object onConfirm = composer.K();
                    if (confirmChanged || onConfirm == fu.a) {
                        onConfirm = new SignInAction(navigation, busy, store, email, code, error, 1);
                        composer.e0(onConfirm);
                    }
                    ay2.a((Function0)onConfirm, confirmModifier, canConfirm, null, null, null, null, null, ux2.r0(-1746619573, new ClickActionHandler(navigation, 14), composer), composer, 805306416, 504);
                    // Emits a row node. X opens it, S chooses between k() and h0(), and the L
                    // calls set its measure policy, locals, key hash and modifier in that order.
                    // The row is closed by p(true) at the end of this branch, followed by p(false)
                    // for the stage group.
                    final gz1 rowPolicy = fz1.a(new jd(8.0f, true, new fd(1)), nk0.s, composer, 6);
                    final int compositeKeyHash = Long.hashCode(composer.T);
                    final km1 locals = composer.l();
                    final Modifier rowModifier = dw0.A(composer, ba1.a);
                    zt.c.getClass();
                    composer.X();
                    if (composer.S) {
                        composer.k();
                    }
                    else {
                        composer.h0();
                    }
                    w90.L(e02.m, composer, rowPolicy);
                    w90.L(e02.l, composer, locals);
                    w90.L(e02.n, composer, Integer.valueOf(compositeKeyHash));
                    w90.K(composer);
                    w90.L(e02.k, composer, rowModifier);
                    final boolean resendChanged = composer.h(navigation) | composer.h(store);
                    Object onResend = composer.K();
                    if (resendChanged || onResend == fu.a) {
                        onResend = new ResendCodeAction(navigation, store, email, error, 2);
                        composer.e0(onResend);
                    }
                    // Resend captures the email and the error holder, so it can report into the
                    // same error line shown below.
                    ay2.g((Function0)onResend, null, false, null, null, null, ux2.r0(-398329476, new ClickActionHandler(navigation, 15), composer), composer, 805306368, 510);
                    Object onReset;
                    if ((onReset = composer.K()) == fu.a) {
                        // Built once. It captures the code-sent flag, the code and the error
                        // holders, which this stage's state lives in.
                        onReset = new BackToEmailAction(codeSent, code, error, 8);
                        composer.e0(onReset);
                    }
                    ay2.g((Function0)onReset, null, false, null, null, null, ux2.r0(991230707, new ClickActionHandler(navigation, 12), composer), composer, 805306374, 510);
                    composer.p(true);
                    composer.p(false);
                }
                else {
                    composer.V(-295777359);
                    final String emailValue = (String)email.getValue();
                    final b01 emailOptions = new b01(0, 6, 121);
                    final Modifier emailModifier = ew0.X(s82.a, "ui.signin.email");
                    Object onEmailChange;
                    if ((onEmailChange = composer.K()) == fu.a) {
                        onEmailChange = new OneArgumentCallback(email, 3);
                        composer.e0(onEmailChange);
                    }
                    w90.b(emailValue, (Function1)onEmailChange, emailModifier, false, null, ux2.r0(1739040748, new SettingsNavLambda(navigation, 2), composer), null, null, emailOptions, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8224696);
                    // Send needs an idle state and an '@' somewhere in the email. "user" fails,
                    // while "a@b" and even a lone "@" pass.
                    final boolean canSend = !(boolean)busy.getValue() && StringsKt.contains((String)email.getValue(), '@', false);
                    final Modifier sendModifier = ew0.X(ba1.a, "ui.signin.send");
                    final boolean sendChanged = composer.h(navigation) | composer.h(store);
                    Object onSend = composer.K();
                    if (sendChanged || onSend == fu.a) {
                        // Same SignInAction type as confirm. The trailing 0 instead of 1 selects
                        // the other behaviour, and it captures error and codeSent instead of code
                        // and error.
                        onSend = new SignInAction(navigation, busy, store, email, error, codeSent, 0);
                        composer.e0(onSend);
                    }
                    ay2.a((Function0)onSend, sendModifier, canSend, null, null, null, null, null, ux2.r0(1708906178, new ClickActionHandler(navigation, 13), composer), composer, 805306416, 504);
                    composer.p(false);
                }
                // The spinner appears under either stage while busy. The empty else group keeps
                // the group count the same, and the shared p(false) closes whichever group was
                // opened.
                if ((boolean)busy.getValue()) {
                    composer.V(-1949132884);
                    ProgressIndicatorKt.CircularProgressIndicator(s82.e(ba1.a, 20.0f), resources.a, 2.0f, 0L, 0, 0.0f, composer, 390, 56);
                }
                else {
                    composer.V(-293495573);
                }
                composer.p(false);
                // The error holder stores a string key, not display text. null shows nothing, and
                // any other key is looked up through strings.m and drawn with style l and color i.
                final String errorKey = (String)error.getValue();
                if (errorKey == null) {
                    composer.V(-293475021);
                }
                else {
                    composer.V(-293475020);
                    final String errorText = strings.m(errorKey);
                    final TextStyle errorStyle = ((Typography)composer.j(typographyLocal)).l;
                    TextKt.Text(errorText, null, resources.i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 131066);
                }
                composer.p(false);
                return Unit.INSTANCE;
            }
            case 0: {
                // Variant 0 path.
                return copyContent((yr)o, (Composer)o2, (Integer)o3);
            }
        }
    }

    /**
     * Uses the same skip check as the sign-in branch. It then draws, in order: the intro text, the
     * choices card, the make button, a note when nothing is chosen, and a status area chosen by
     * the CopyState in third.
     */
    public final Unit copyContent(final yr scope, final Composer composer, final int changed) {
        scope.getClass();
        if (!composer.N(changed & 0x1, (changed & 0x11) != 0x10)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        final NavigationViewModel navigation = this.navigation;
        navigation.getClass();
        final DocumentViewModel strings = navigation.a;
        final ScreenTagFactory content = (ScreenTagFactory)this.content;
        final DocumentViewModel document = (DocumentViewModel)this.state;
        final String intro = strings.m("copyIntro");
        final x90 typographyLocal = LocalTypography.current;
        final TextStyle bodyStyle = ((Typography)composer.j(typographyLocal)).k;
        final ThemeColors resources = this.resources;
        TextKt.Text(intro, content.a(navigation, "intro"), resources.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 131064);
        // The choices panel receives this.second cast to ValueHolder, so the request it edits is
        // the same one read just below.
        ThemeProviderKt.SectionCard(content.a(navigation, "choices"), ux2.r0(-1584005809, new SettingsProPanel(navigation, document, (ValueHolder) this.second, resources, content), composer), composer, 48, 0);
        final CopyRequest request = (CopyRequest)this.second.getValue();
        final StateValue third = this.third;
        final CopyInProgress making = CopyInProgress.INSTANCE;
        // Make is enabled when at least one of the four request flags is set and the status is not
        // CopyInProgress. With all four flags false it stays disabled and the nothing-chosen note appears.
        final boolean canMake = (request.a || request.b || request.c || request.d) && !Intrinsics.areEqual((CopyState)third.getValue(), making);
        final Modifier makeModifier = ew0.X(s82.a, "ui.copy.make").c(content.a(navigation, "make"));
        // All three change checks run on every pass because of |. A change in navigation, the
        // document or first rebuilds the make callback.
        final boolean makeChanged = composer.h(navigation) | composer.h(document) | composer.f(this.first);
        Object onMake = composer.K();
        if (makeChanged || onMake == fu.a) {
            onMake = new MakeCopyAction(navigation, document, this.first);
            composer.e0(onMake);
        }
        ay2.a((Function0)onMake, makeModifier, canMake, null, null, null, null, null, ux2.r0(513801101, new ClickActionHandler(navigation, 6), composer), composer, 805306368, 504);
        // Reads the request again rather than reusing request; it checks the same four flags that
        // decided canMake.
        final CopyRequest currentRequest = (CopyRequest)this.second.getValue();
        if (!currentRequest.a && !currentRequest.b && !currentRequest.c && !currentRequest.d) {
            composer.V(802979722);
            final String nothingChosen = strings.m("copyNothingChosen");
            final TextStyle noteStyle = ((Typography)composer.j(typographyLocal)).l;
            TextKt.Text(nothingChosen, null, resources.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 131066);
        }
        else {
            composer.V(803067173);
        }
        composer.p(false);
        final CopyState status = (CopyState)third.getValue();
        // An idle CopyIdle status emits only an empty group. CopyInProgress shows a spinner row,
        // CopyFailed shows its message, and CopyPayloadHolder shows the report.
        if (Intrinsics.areEqual(status, CopyIdle.INSTANCE)) {
            composer.V(803144611);
            composer.p(false);
        }
        else if (Intrinsics.areEqual(status, making)) {
            composer.V(441551713);
            // Uses the same row emission sequence as the sign-in code stage, here with 10.0f
            // spacing, nk0.t and a spinner followed by the copyMaking text.
            final gz1 rowPolicy = fz1.a(new jd(10.0f, true, new fd(1)), nk0.t, composer, 54);
            final int compositeKeyHash = Long.hashCode(composer.T);
            final km1 locals = composer.l();
            final Modifier rowModifier = dw0.A(composer, ba1.a);
            zt.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            }
            else {
                composer.h0();
            }
            w90.L(e02.m, composer, rowPolicy);
            w90.L(e02.l, composer, locals);
            w90.L(e02.n, composer, Integer.valueOf(compositeKeyHash));
            w90.K(composer);
            w90.L(e02.k, composer, rowModifier);
            ProgressIndicatorKt.CircularProgressIndicator(s82.e(ba1.a, 20.0f), resources.a, 2.0f, 0L, 0, 0.0f, composer, 390, 56);
            final String makingText = strings.m("copyMaking");
            final TextStyle makingStyle = ((Typography)composer.j(typographyLocal)).k;
            TextKt.Text(makingText, null, resources.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, makingStyle, composer, 0, 131066);
            composer.p(true);
            composer.p(false);
        }
        else {
            // Each of these two branches closes its own group and returns early, so only the idle
            // and in-progress paths reach the final return.
            if (status instanceof CopyFailed) {
                composer.V(441563941);
                // CopyFailed carries a string key that is resolved through strings.m and shown
                // with the error color i.
                fs2.e(mu2.a(), strings.m(((CopyFailed)status).key), resources.i, ew0.X(ba1.a, "ui.copy.refused"), false, composer, 3072, 16);
                composer.p(false);
                return Unit.INSTANCE;
            }
            if (status instanceof CopyPayloadHolder) {
                composer.V(441571606);
                // The report card gets the payload holder together with the document and the
                // request, fourth and first values, so the dialog works on the same state as this
                // screen.
                ThemeProviderKt.SectionCard(content.a(navigation, "report"), ux2.r0(1651350480, new CopyDialogContent(navigation, resources, (CopyPayloadHolder)status, document, this.second, this.fourth, this.first), composer), composer, 48, 0);
                composer.p(false);
                return Unit.INSTANCE;
            }
            // This path is reached by CopyState values other than the four handled above.
            composer.V(441551342);
            composer.p(false);
            throw new NoWhenBranchMatchedException();
        }
        // Reached only after the idle or in-progress branch.
        return Unit.INSTANCE;
    }
}
