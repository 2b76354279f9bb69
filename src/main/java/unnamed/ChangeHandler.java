/*
 * Packs many unrelated one-argument callbacks into a single Function1, and the kind fixed at
 * construction chooses which one runs. invoke casts its argument to the type that kind expects and
 * runs that branch. Kinds 10 to 18 turn a match object into replacement text that hides parts of
 * it, and other kinds set flags or register entries on the object they receive. Any kind outside 0
 * to 28 passes the argument to each function in the shared list h92.i under the h92.c lock. The
 * handler keeps no state beyond kind.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ChangeHandler implements Function1 {
    public final int kind;

    /**
     * Stores kind as given; the byte parameter is not read.
     */
    public ChangeHandler(int kind, byte tag) {
        this.kind=kind;
    }

    /**
     * Fixes kind at 19, the branch that takes an eo0; the source argument is not stored.
     */
    public ChangeHandler(xo0 source) {
        this.kind=19;
    }

    /**
     * Selects kind 28 whatever value is passed, so this constructor cannot pick any other branch.
     */
    public ChangeHandler(int kind) {
        this.kind=28;
    }

    @Override
    public final Object invoke(Object arg) {

        switch (kind) {
            case 0: {
                // Branches that only cast and return Unit still throw ClassCastException when the
                // argument has another type.
                s52 state = (s52)(arg);
                return Unit.INSTANCE;
            }
            case 1: {
                uo2 store = (uo2)(arg);
                store.getClass();
                throw new ClassCastException();
            }
            case 2: {
                uo2 store = (uo2)(arg);
                store.getClass();
                throw new ClassCastException();
            }
            case 3: {
                Long aLong = (Long)(arg);
                aLong.longValue();
                return Unit.INSTANCE;
            }
            case 4: {
                zt target = (zt)(arg);
                // Only an x11 whose T flag is set triggers the report; any other target passes
                // through without a report.
                x11 node = (target instanceof x11) ? (x11) target : null;
                if (node != null && node.T) {
                    st0.b("Apply is called on deactivated node " + target);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ca1 element = (ca1)(arg);
                return !(element instanceof eu);
            }
            case 6: {
                fq builder = (fq)(arg);
                builder.getClass();
                // The config is read from the builder itself, and its b and a values are passed to
                // both registered entries in that order.
                sw config = (sw)(builder.b);
                builder.a(sy1.B, new uw(builder,null, config.b, config.a));
                builder.a(e02.A, new vw(builder,null, config.b, config.a));
                return Unit.INSTANCE;
            }
            case 7: {
                rw wrapper = (rw)(arg);
                wrapper.getClass();
                String str = wrapper.a.toString();
                return str;
            }
            case 8: {
                kn1 value = (kn1)(arg);
                return Unit.INSTANCE;
            }
            case 9: {
                jz element = (jz)(arg);
                nz result = (element instanceof nz) ? (nz) element : null;
                return result;
            }
            case 10: {
                p81 match = (p81)(arg);
                match.getClass();
                return "<container>";
            }
            case 11: {
                p81 match = (p81)(arg);
                match.getClass();
                return "<container>";
            }
            case 12: {
                p81 match = (p81)(arg);
                match.getClass();
                return "~";
            }
            case 13: {
                p81 match = (p81)(arg);
                match.getClass();
                // Returns capture group 2 followed by the fixed Users\<user> placeholder.
                return ((n81)(match.a())).get(2) + "Users\\<user>";
            }
            case 14: {
                p81 match = (p81)(arg);
                match.getClass();
                m81 group = match.c.b(3);
                boolean hasPath = (group != null ? group.a.length() : 0) > 0;

                Object obj = ((n81)(match.a())).get(1);
                Object obj2 = ((n81)(match.a())).get(2);
                String str = hasPath ? "/<redacted>" : "";

                return obj + "://" + obj2 + str;
            }
            case 15: {
                p81 match = (p81)(arg);
                match.getClass();
                Object obj = ((n81)(match.a())).get(1);
                return "<file>." + obj;
            }
            case 16: {
                // Keeps only the first and last character of the match.
                p81 match = (p81)(arg);
                match.getClass();
                String str = match.a.group();
                str.getClass();
                String obj = StringsKt.take(str, 1);
                String str2 = match.a.group();
                str2.getClass();
                // min(1, length) keeps the cut inside the string: "secret" gives "s<redacted>t", a
                // one-character "a" gives "a<redacted>a", and an empty match gives just
                // "<redacted>".
                String obj2 = str2.substring(str2.length() - (1 > str2.length() ? str2.length() : 1));
                return obj + "<redacted>" + obj2;
            }
            case 17: {
                p81 match = (p81)(arg);
                match.getClass();
                Object obj = ((n81)(match.a())).get(1);
                // Returns group 1 followed by the <key> placeholder; kind 18 returns the same.
                return obj + "<key>";
            }
            case 18: {
                p81 match = (p81)(arg);
                match.getClass();
                Object obj = ((n81)(match.a())).get(1);
                return obj + "<key>";
            }
            case 19: {
                eo0 target = (eo0)(arg);
                target.getClass();
                // Clears flag c before appending a new j20 to the target's list a.
                target.c = false;
                target.a.add(new j20(2,null));
                return Unit.INSTANCE;
            }
            case 20: {
                s52 state = (s52)(arg);
                r52 key = p52.n;
                key.getClass();
                // Stores TRUE under key p52.n in the given state.
                state.a(key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 21: {
                return ux2.V(arg);
            }
            case 22: {
                fq builder = (fq)(arg);
                builder.getClass();
                builder.a.n.g(aq0.f, new z2(3,null));
                return Unit.INSTANCE;
            }
            case 23: {
                kn1 value = (kn1)(arg);
                return Unit.INSTANCE;
            }
            case 24: {
                mx0 target = (mx0)(arg);
                target.getClass();
                target.b = true;
                return Unit.INSTANCE;
            }
            case 25: {
                // Identity: returns the argument unchanged.
                return arg;
            }
            case 26: {
                um value = (um)(arg);
                return Unit.INSTANCE;
            }
            case 27: {
                um value = (um)(arg);
                return Unit.INSTANCE;
            }
            case 28: {
                ng0 source = (ng0)(arg);
                return source.M0();
            }
        }

        // Any other kind forwards the value to every registered observer.
        synchronized (h92.c) {
            // size is read once before the loop, so only entries present when the pass starts are
            // visited, and each observer runs while h92.c is still held.
            List list = h92.i;
            int size = list.size();
        for (int i = 0; i < size; i++) {
            Function1 observer = (Function1) list.get(i);
            observer.invoke(arg);
        }
        }
        return Unit.INSTANCE;
    }
}
