package unnamed;

/**
 * ChangeHandler under the name PrivacyRedactor and SuspendTask build it by: the same kinds, handed
 * on to a ChangeHandler of that kind. As a snapshot apply observer (two arguments: the changed set
 * and the snapshot) it hands the changed set on.
 */
public final class IndexedLambda implements MatchReplacer, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChangeHandler handler;

    public IndexedLambda(int kind, byte tag) {
        this.handler = new ChangeHandler(kind, tag);
    }

    public IndexedLambda(int kind, Object receiver) {
        this(kind, (byte) 0);
    }

    @Override
    public Object invoke(Object arg) {
        return handler.invoke(arg);
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        return handler.invoke(changed);
    }
}
