/*
 * Callback of two arguments, the second a Continuation, returning an Object.
 */
package unnamed;

public interface SuspendFunction2 {
    Object invoke(Object arg1, Continuation arg2);
}
