/*
 * Two-argument function object whose invoke picks a body by kind and uses the bound receiver as
 * its target. Kind 0 reacts to a content change on a SessionController, and kind 1 records whether
 * a table row counts as shown. Any other kind forwards a named event to a TelemetryClient.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction extends BoundFunctionRef implements Function2 {
   public final int kind;

   /**
    * super takes these arguments in a different order than this constructor declares them; only
    * kind is kept here.
    */
   public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, flags, owner, receiver, name, signature);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      boolean result = true;
      Unit unit = Unit.INSTANCE;
      Object target = this.receiver;
      switch (this.kind) {
         case 0: {
            OldState old = (OldState) first;
            OldState current = (OldState) second;
            SessionController ks = (SessionController) target;
            if (ks.active) {
               boolean newHasContentF = current.hasContent();
               // Acts only when hasContent flips between the old and new state; the callback gets
               // the new value before anything else runs.
               if (newHasContentF != old.hasContent()) {
                  Function1 callback = ks.callback;
                  if (callback != null) {
                     callback.invoke(newHasContentF);
                  }

                  if (newHasContentF) {
                     CoroutineLauncher.launch(ks.scope(), null, new ContentCoroutine(ks, null, 2), 1);
                     Holder holder = new Holder();
                     ScopeUtils.traverse(ks, new ReleaseAction(16, holder, ks));
                     // If the traversal filled the holder, invoke stops here and returns null
                     // instead of Unit, skipping release, invalidation and sink events.
                     if (holder.value != null) {
                        io.sentry.q.f();
                        return null;
                     }

                     ViewState state = ks.state;
                     if (state != null && state.node().active) {
                        ks.release();
                     }
                  } else {
                     ks.release();
                  }

                  LayoutInvalidator.invalidate(ks);
                  InteractionSink sink = ks.sink;
                  if (sink != null) {
                     Slot observation = ks.observation;
                     // A stored observation is closed with a Slot2 before it is replaced or
                     // dropped, so ks.observation holds at most the latest Slot.
                     if (newHasContentF) {
                        if (observation != null) {
                           ks.emit(sink, new Slot2(observation));
                           ks.observation = null;
                        }

                        Slot slot = new Slot();
                        ks.emit(sink, slot);
                        ks.observation = slot;
                     } else if (observation != null) {
                        ks.emit(sink, new Slot2(observation));
                        ks.observation = null;
                     }
                  }
               }
            }
            return unit;
         }
         case 1: {
            Table style = (Table) first;
            int rowIndex = ((Number) second).intValue();
            TableHolder holder = (TableHolder) target;
            // Example: a skipped row, or an unskipped but invisible row, gives false; any other
            // row gives true. The value is stored in holder.flag and also returned boxed.
            if (style.isSkipped(rowIndex) || !style.row(rowIndex).isVisible()) {
               result = false;
            }
            holder.flag = result;
            return result;
         }
         default: {
            String name = (String) first;
            Map parameters = (Map) second;
            TelemetryClient client = (TelemetryClient) target;
            // SubmitController builds kind 2 over its TelemetryClient, so ("launched", map) is
            // sent as "Submit.launched".
            client.send("Submit.".concat(name), parameters);
            return unit;
         }
      }
   }
}
