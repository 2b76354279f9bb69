/*
 * Fills a semantics receiver for an editable text field and pushes text updates into the field's
 * state. g0 writes the text, transformed text, selection, autofill value and IME action into the
 * receiver, and registers action handlers. Which actions it registers depends on the editable flag
 * z, the input type C.d and the selection x.b. emitInputUpdate sends new text through the input
 * session when there is one, and otherwise through the state's onValueChange callback alone.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AutofillTextField extends v30 implements j52
{
    public io2 w;
    /**
     * x.a supplies the text and x.b the packed selection; g0 reads both.
     */
    public ol2 x;
    public y21 y;
    /**
     * Editable flag. When false, g0 adds the p52.j marker and leaves out the set-text,
     * insert-text, cut and paste actions.
     */
    public boolean z;
    public mg1 A;
    public gl2 B;
    /**
     * Input settings: d selects the content-type hint in g0 and e is the IME action reported to
     * the receiver.
     */
    public is0 C;
    public hg0 D;
    
    /**
     * Does nothing when enabled is false, so callers can pass the field's enabled state straight
     * through.
     */
    public static void emitInputUpdate(final y21 state, final String text, final boolean enabled) {
        if (!enabled) {
            return;
        }
        final xl2 session = state.e;
        final ty onValueChange = state.v;
        // With a session, the two edit commands are applied to the current value state.d. The
        // session receives the result before onValueChange, so both see the same value.
        if (session != null) {
            final List commands = CollectionsKt.listOf(new pa0[] {
                    new a40(),
                    new fs(text, 1),
                });
            final ol2 updated = state.d.i(commands);
            session.a(null, updated);
            onValueChange.invoke(updated);
        }
        else {
            // With no session, a fresh value is built whose range has both ends at the text
            // length. For "abc" that is h70.c(3, 3).
            onValueChange.invoke(new ol2(text, h70.c(text.length(), text.length()), 4));
        }
    }
    
    /**
     * Each entry is written by calling getClass on the key holder first and then receiver.a(key,
     * value). Action entries are wrapped in a v0 with a null first argument.
     */
    @Override
    public final void g0(final s52 receiver) {
        final tb text = x.a;
        p52.F.getClass();
        receiver.a(p52.F, text);
        final tb transformedText = w.a;
        p52.G.getClass();
        receiver.a(p52.G, transformedText);
        final long selection = x.b;
        final jm2 selectionRange = new jm2(selection);
        p52.H.getClass();
        receiver.a(p52.H, selectionRange);
        final o5 fieldType = sy1.m;
        p52.s.getClass();
        receiver.a(p52.s, fieldType);
        final tb autofillText = x.a;
        final l6 autofillValue = new l6(AutofillValue.forText(f10.T(autofillText)));
        p52.t.getClass();
        receiver.a(p52.t, autofillValue);
        final gz textAction = new gz(this, 0);
        receiver.a(g52.g, new v0(null, textAction));
        // Only input types 6, 7, 8 and 4 add a q52.b entry; 7 and 8 share bx.b, and every other
        // value adds none.
        final int inputType = this.C.d;
        if (inputType == 6) {
            fx.a.getClass();
            q52.b(receiver, bx.c);
        }
        else if (inputType == 7 || inputType == 8) {
            fx.a.getClass();
            q52.b(receiver, bx.b);
        }
        else if (inputType == 4) {
            fx.a.getClass();
            q52.b(receiver, bx.d);
        }
        if (!this.z) {
            receiver.a(p52.j, Unit.INSTANCE);
        }
        final boolean editable = this.z;
        p52.P.getClass();
        receiver.a(p52.P, editable);
        q52.a(receiver, new gz(this, 1));
        // The set-text and insert-text actions exist only for editable fields. The insert action
        // also captures the receiver itself.
        if (editable) {
            final gz setTextAction = new gz(this, 2);
            receiver.a(g52.j, new v0(null, setTextAction));
            final gz insertTextAction = new gz(this, receiver);
            receiver.a(g52.n, new v0(null, insertTextAction));
        }
        final xm selectionAction = new xm(1, this);
        receiver.a(g52.i, new v0(null, selectionAction));
        final int imeAction = this.C.e;
        final hs0 imeActionValue = new hs0(imeAction);
        final DeferredAction imeActionHandler = new DeferredAction(this, 6);
        receiver.a(p52.J, imeActionValue);
        receiver.a(g52.o, new v0(null, imeActionHandler));
        final DeferredAction clickAction = new DeferredAction(this, 7);
        receiver.a(g52.b, new v0(null, clickAction));
        final DeferredAction longClickAction = new DeferredAction(this, 1);
        receiver.a(g52.c, new v0(null, longClickAction));
        // Copy is offered only when jm2.c reports false for the current selection. Cut
        // additionally needs the field to be editable.
        if (!jm2.c(x.b)) {
            final DeferredAction copyAction = new DeferredAction(this, 2);
            receiver.a(g52.p, new v0(null, copyAction));
            if (this.z) {
                final DeferredAction cutAction = new DeferredAction(this, 3);
                receiver.a(g52.q, new v0(null, cutAction));
            }
        }
        if (this.z) {
            final DeferredAction pasteAction = new DeferredAction(this, 5);
            receiver.a(g52.r, new v0(null, pasteAction));
        }
    }
    
    @Override
    public final boolean k0() {
        return true;
    }
}
