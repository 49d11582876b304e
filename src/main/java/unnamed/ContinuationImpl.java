/*
 * Resumable step object: invokeSuspend saves the incoming result, sets the sign bit of labelBits
 * while keeping its lower bits, then hands itself back to owner.runSuspend and returns whatever
 * that call returns.
 */
package unnamed;

public final class ContinuationImpl extends BaseContinuation {

    public final CoroutineOwner owner;
    public Handle handle;
    public ContextHolder contextData;
    public int labelBits;
    public Object result;

    public ContinuationImpl(CoroutineOwner owner, BaseContinuation next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.runSuspend(this);
    }
}
