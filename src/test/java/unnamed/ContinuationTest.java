/*
 * Exercises continuation chains. A ContinuationImpl or SuspendingContinuation calls its owner and
 * passes the owner's return value on to next. An owner returning BaseContinuation.SUSPENDED stops
 * the chain. Last records whatever reaches the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ContinuationTest {

    // The end of a chain: keeps what reaches it.
    static class Last implements Continuation {
        Object received;

        @Override
        public void resumeWith(Object result) {
            received = result;
        }
    }

    @Test
    public void continuationImplReentersItsOwnerAndHandsTheResultOn() {
        Last last = new Last();
        // The next step passes what it is resumed with on to the end.
        BaseContinuation next = new SuspendingContinuation((arg, step) -> step.result, last);
        ContinuationImpl continuation = new ContinuationImpl(step -> {
            // By the time the owner runs, the sign bit of labelBits is set.
            assertEquals(Integer.MIN_VALUE, step.labelBits & Integer.MIN_VALUE);
            return step.result + "!";
        }, next);
        continuation.resumeWith("value");
        // The resume argument is kept in result before the owner reads it. The owner's "value!"
        // then passes unchanged through next, whose owner returns step.result, to last.
        assertEquals("value", continuation.result);
        assertEquals("value!", last.received);
    }

    @Test
    public void suspendingContinuationReentersWithANullArgument() {
        Last last = new Last();
        SuspendingContinuation continuation = new SuspendingContinuation((arg, step) -> {
            assertNull(arg);
            // label is exactly Integer.MIN_VALUE, so only the sign bit is set.
            assertEquals(Integer.MIN_VALUE, step.label);
            return step.result + "!";
        }, last);
        continuation.resumeWith("value");
        assertEquals("value!", last.received);
    }

    @Test
    public void anOwnerThatSuspendsAgainHandsNothingOn() {
        Last last = new Last();
        new SuspendingContinuation((arg, step) -> BaseContinuation.SUSPENDED, last).resumeWith("value");
        // SUSPENDED stops forwarding, so last never receives anything.
        assertNull(last.received);
    }
}
