/*
 * Callback for a step's result; BaseContinuation chains implementations through next.
 */
package unnamed;

public interface Continuation {
    void resumeWith(Object result);
}
