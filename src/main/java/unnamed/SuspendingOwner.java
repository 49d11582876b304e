package unnamed;

/**
 * The caller's suspending body that a SuspendingContinuation re-enters.
 */
public interface SuspendingOwner {
    Object runSuspend(Object arg, SuspendingContinuation continuation);
}
