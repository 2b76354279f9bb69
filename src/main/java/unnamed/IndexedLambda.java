package unnamed;

/**
 * ChangeHandler under the name PrivacyRedactor and SuspendTask build it by: the same kinds, handed
 * on to a ChangeHandler of that kind.
 */
public final class IndexedLambda implements MatchReplacer {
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
}
