/*
 * Binds an AutofillTextField and an integer kind, and on each a() call runs one action on that
 * field. Kinds 0 and 4 pass the field to ContentUtils.C and return Unit. Every other kind works
 * through the field's B, y, C or D members and returns Boolean.TRUE.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction implements Thunk {
   public final int kind;
   public final AutofillTextField textField;

   public DeferredAction(AutofillTextField textField, int kind) {
      this.kind = kind;
      this.textField = textField;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      AutofillTextField textField = this.textField;
      switch (kind) {
         case 0:
            ContentUtils.C(textField);
            return unit;
         case 1:
            textField.B.e(true);
            return Boolean.TRUE;
         case 2:
            textField.B.a(true);
            return Boolean.TRUE;
         case 3:
            textField.B.c();
            return Boolean.TRUE;
         case 4:
            ContentUtils.C(textField);
            return unit;
         case 5:
            textField.B.o();
            return Boolean.TRUE;
         case 6:
            textField.y.w.h.r.E(textField.C.e);
            return Boolean.TRUE;
         // Reached by any kind other than 0 to 6. If state.b() is false, the hg0 in D goes to
         // hg0.a. Otherwise b() is called on the toolbar in state.c, when one exists.
         default:
            y21 state = textField.y;
            hg0 hideAction = textField.D;
            if (!state.b()) {
               hg0.a(hideAction);
            } else {
               x92 toolbar = state.c;
               if (toolbar != null) {
                  ((w30)toolbar).b();
               }
            }

            return Boolean.TRUE;
      }
   }
}
