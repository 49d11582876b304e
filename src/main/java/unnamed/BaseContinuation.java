package unnamed;

/**
 * One step of a suspended call. resumeWith runs invokeSuspend and hands its result on to next,
 * unless the step suspended again.
 */
public abstract class BaseContinuation implements Continuation {
    // Returned by an owner that suspends again.
    public static final Object SUSPENDED = new Object();

    public final Continuation next;

    public BaseContinuation(Continuation next) {
        this.next = next;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (this.next != null && outcome != SUSPENDED) {
            this.next.resumeWith(outcome);
        }
    }
}
