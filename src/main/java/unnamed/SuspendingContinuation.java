/*
 * Resumable step object for SuspendingOwner: invokeSuspend stores the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters runSuspend with a null first argument and
 * itself.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public final SuspendingOwner coroutineOwner;
    public StateMachine stateMachine;
    public int label;
    public Object result;

    public SuspendingContinuation(SuspendingOwner coroutineOwner, Continuation next) {
        super(next);
        this.coroutineOwner = coroutineOwner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.coroutineOwner.runSuspend(null, this);
    }
}
