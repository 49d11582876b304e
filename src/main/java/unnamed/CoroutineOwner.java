package unnamed;

/**
 * The caller's suspending body that a ContinuationImpl re-enters.
 */
public interface CoroutineOwner {
    Object runSuspend(ContinuationImpl continuation);
}
