package unnamed;

/**
 * Stands in for ContinuationImpl (see rx) under the project's name Continuation; not
 * kotlin.coroutines.Continuation, which Kotlin files import by its full name.
 */
public abstract class Continuation extends rx {
    public Continuation(ContinuationWithScope completion) {
        super(completion);
    }
}
