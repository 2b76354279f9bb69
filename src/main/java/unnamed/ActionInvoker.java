/*
 * Acts as a one-argument function whose behaviour is picked by the kind given to the constructor;
 * the target object sits in the inherited field h and is cast to a different type per kind. The
 * kinds cover: an enabled toggle that launches coroutines for pending interactions and clears
 * them, a membership check on accepted purchase ids, forwarding to continuation or throwable
 * handlers, building a configuration with optional timeouts, opening a URL, and forwarding a
 * position or callback. The default kind turns key events into text or key commands and returns
 * whether the event was handled.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionInvoker extends aj0 implements Function1 {
   public final int kind;

   /**
    * Forwards the reflection-style details to aj0 in a different order, with flags moved ahead of
    * owner and receiver moved after it; only kind is kept here.
    */
   public ActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, flags, owner, receiver, name, signature);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         // True calls node.U0(). False launches one ActionDispatchSuspendLambda (mode 0) for each
         // element of the pending set, but only when node.w is non-null. It then clears the set
         // and M even when w is null.
         case 0: {
            boolean enabled = (Boolean)arg;
            xp node = (xp)this.h;
            fc1 pending = node.K;
            if (enabled) {
               node.U0();
            } else {
               if (node.w != null) {
                  Object[] elements = pending.c;
                  long[] metadata = pending.a;
                  // The scan covers metadata words 0 through lastIndex; with fewer than two words
                  // lastIndex is negative and no element is visited.
                  int lastIndex = metadata.length - 2;
                  if (lastIndex >= 0) {
                     int index = 0;

                     // walk the occupied slots of the set, eight control bytes per word
                     while (true) {
                        long word = metadata[index];
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                           // count is 8 for every word before the last and 7 for the last one. For
                           // example, with lastIndex 1: at index 0, ~(-1) is 0, so nothing is
                           // subtracted; at index 1, ~0 is -1, and shifting it right by 31 gives
                           // 1.
                           int count = 8 - (~(index - lastIndex) >>> 31);

                           for (int slot = 0; slot < count; slot++) {
                              // A low byte below 128 marks a filled slot, whose element sits at
                              // index * 8 + slot in the elements array.
                              if ((word & 255L) < 128L) {
                                 hq1 interaction = (hq1)elements[(index << 3) + slot];
                                 CoroutineLauncher.J(node.A0(), null, new ActionDispatchSuspendLambda(node, interaction, null, 0), 3);
                              }

                              word >>= 8;
                           }

                           // Only the last word gets a count other than 8, so this ends the walk
                           // once that word is done.
                           if (count != 8) {
                              break;
                           }
                        }

                        if (index == lastIndex) {
                           break;
                        }

                        index++;
                     }
                  }

                  // The interaction held in M gets its own launch, with mode 1 instead of 0.
                  hq1 current = node.M;
                  if (current != null) {
                     CoroutineLauncher.J(node.A0(), null, new ActionDispatchSuspendLambda(node, current, null, 1), 3);
                  }
               }

               // Runs for every false argument, so pending interactions and M never survive a
               // disable.
               pending.a();
               node.M = null;
            }

            return Unit.INSTANCE;
         }
         // Returns a Boolean: whether the purchase manager's accepted ids contain dw0.e0 applied
         // to entry.b.
         case 1: {
            vo1 entry = (vo1)arg;
            return ((PurchaseManager)this.h).getAcceptedIds().contains(dw0.e0(entry.b));
         }
         case 2:
            return ((dl)((cm)this.h)).i((Continuation)arg);
         case 3:
            ((zw0)this.h).n((Throwable)arg);
            return Unit.INSTANCE;
         // Copies each field of the base from ug1.o into a fresh builder, adding the entries of
         // base.b and base.c to the builder's collections. It then replaces builder.a with a new
         // xo0(4) and lets factory.a adjust the builder. Timeouts are applied after that, so they
         // override anything factory.a set for x, y and z.
         case 4: {
            gr0 timeouts = (gr0)arg;
            rg1 factory = ((ug1)this.h).j;
            qg1 base = (qg1)ug1.o.getValue();
            pg1 builder = new pg1();
            builder.a = base.a;
            builder.b = base.D;
            CollectionsKt.addAll(builder.c, base.b);
            CollectionsKt.addAll(builder.d, base.c);
            builder.e = base.d;
            builder.f = base.e;
            builder.g = base.f;
            builder.h = base.g;
            builder.i = base.h;
            builder.j = base.i;
            builder.k = base.j;
            builder.l = base.k;
            builder.m = base.l;
            builder.n = base.m;
            builder.o = base.n;
            builder.p = base.o;
            builder.q = base.p;
            builder.r = base.q;
            builder.s = base.r;
            builder.t = base.s;
            builder.u = base.t;
            builder.v = base.u;
            builder.w = base.v;
            builder.x = base.w;
            builder.y = base.x;
            builder.z = base.y;
            builder.A = base.z;
            builder.B = base.A;
            builder.C = base.B;
            builder.D = base.C;
            builder.a = new xo0(4);
            factory.a.invoke(builder);
            if (timeouts != null) {
               Number connectTimeout = timeouts.b;
               long fallback = 0L;
               TimeUnit unit = TimeUnit.MILLISECONDS;
               if (connectTimeout != null) {
                  long millis = connectTimeout.longValue();
                  long timeout;
                  // Long.MAX_VALUE is mapped to 0 before conversion. For example, a value of 5000
                  // gives zx2.b(5000, MILLISECONDS), while Long.MAX_VALUE gives zx2.b(0,
                  // MILLISECONDS).
                  if (millis == Long.MAX_VALUE) {
                     timeout = 0L;
                  } else {
                     timeout = millis;
                  }

                  builder.x = zx2.b(timeout, unit);
               }

               Number ioTimeout = timeouts.c;
               if (ioTimeout != null) {
                  long millis = ioTimeout.longValue();
                  long timeout;
                  if (millis == Long.MAX_VALUE) {
                     timeout = 0L;
                  } else {
                     timeout = millis;
                  }

                  builder.y = zx2.b(timeout, unit);
                  // Since fallback is 0, z always receives the same value as y.
                  builder.z = zx2.b(millis != Long.MAX_VALUE ? millis : fallback, unit);
               }
            }

            return new qg1(builder);
         }
         case 5:
            ((AppLauncherHelper)this.h).openStoreOrUrl((String)arg);
            return Unit.INSTANCE;
         // The coroutine is launched only when CoroutineLauncher.v finds a pj2 for the node under
         // qj2.a; otherwise the position is ignored.
         case 6: {
            long position = ((kg1)arg).a;
            kj2 node = (kj2)this.h;
            pj2 handler = (pj2)CoroutineLauncher.v(node, qj2.a);
            if (handler != null) {
               jj2 onDone = new jj2(node, position);
               CoroutineLauncher.J(node.A0(), null, new i(node, position, handler, onDone, null), 3);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Function1 callback = (Function1)arg;
            ((dj2)this.h).b.a(callback);
            return Unit.INSTANCE;
         }
         // Returns a Boolean telling whether the key event was consumed. Printable key-down
         // characters become a text command. Other events are tried as key commands when
         // ResultUtils.G(event) is 2.
         default: {
            boolean handled = true;
            KeyEvent event = ((sz0)arg).a;
            mk2 input = (mk2)this.h;
            im2 state = input.f;
            boolean editable = input.d;
            fs command;
            // Only action 0 (key down) with a non-control character can produce text.
            if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
               a10 deadKeys = input.i;
               int unicodeChar = event.getUnicodeChar();
               Integer codePoint;
               // The top bit is KeyCharacterMap's combining-accent flag; masking with
               // Integer.MAX_VALUE keeps just the accent character.
               if ((-2147483648 & unicodeChar) != 0) {
                  // a dead key is kept until the next character arrives
                  deadKeys.a = unicodeChar & Integer.MAX_VALUE;
                  codePoint = null;
               } else {
                  Integer pendingDeadChar = deadKeys.a;
                  if (pendingDeadChar != null) {
                     deadKeys.a = null;
                     // getDeadChar returns 0 when the accent cannot combine with the character. In
                     // that case the plain character is used and the accent is dropped. For
                     // example, a dead acute followed by 'e' gives 'é'.
                     int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                     Integer combined = deadChar;
                     if (deadChar == 0) {
                        combined = null;
                     }

                     codePoint = combined != null ? combined.intValue() : unicodeChar;
                  } else {
                     codePoint = unicodeChar;
                  }
               }

               if (codePoint != null) {
                  int value = codePoint;
                  command = new fs(new StringBuilder().appendCodePoint(value).toString(), 1);
               } else {
                  command = null;
               }
            } else {
               command = null;
            }

            if (command != null) {
               // Text for a non-editable input is not applied, and the method returns false.
               if (editable) {
                  input.a(CollectionsKt.listOf(command));
                  state.a = null;
               } else {
                  handled = false;
               }
            } else if (ResultUtils.G(event) == 2) {
               rz0 keyCommand = s81.o.j(event);
               if (keyCommand != null && (!keyCommand.g || editable)) {
                  gv1 result = new gv1();
                  result.g = true;
                  xa action = new xa(keyCommand, input, result, 11);
                  ol2 value = input.c;
                  pk2 editor = new pk2(value, input.g, input.a.d(), state);
                  action.invoke(editor);
                  boolean sameSelection = jm2.b(editor.f, value.b);
                  tb text = editor.g;
                  // input.j is called only when the edit changed the selection or the text.
                  if (!sameSelection || !Intrinsics.areEqual(text, value.a)) {
                     input.j.invoke(ol2.a(value, text, editor.f, 4));
                  }

                  input.h.e = true;
                  // result.g starts true, and the action may clear it, which reports the event as
                  // unhandled.
                  handled = result.g;
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }

            return handled;
         }
      }
   }
}
