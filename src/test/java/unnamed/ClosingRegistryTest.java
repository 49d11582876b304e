/*
 * Checks ClosingRegistry's close rules with a Counting closeable that records each close call.
 * Values stay open while stored and close exactly once on clearAll. A value whose key is reused is
 * closed when replaced. A value added after clearAll is closed at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ClosingRegistryTest {

    static class Counting implements AutoCloseable {
        /**
         * A count rather than a flag, so a second close of the same value would show as 2.
         */
        int closes;

        @Override
        public void close() {
            closes++;
        }
    }

    @Test
    public void storesByKeyAndClearAllClosesEveryValue() {
        // An empty anonymous subclass; no method is overridden.
        ClosingRegistry registry = new ClosingRegistry() {
        };
        Counting a = new Counting();
        Counting b = new Counting();
        registry.addCloseable("a", a);
        registry.addCloseable("b", b);
        assertSame(a, registry.getCloseable("a"));
        assertEquals(0, a.closes);
        registry.clearAll();
        assertEquals(1, a.closes);
        assertEquals(1, b.closes);
    }

    @Test
    public void replacingClosesTheOldValueAndAddsAfterClearAllCloseAtOnce() {
        ClosingRegistry registry = new ClosingRegistry() {
        };
        Counting old = new Counting();
        Counting replacement = new Counting();
        registry.addCloseable("k", old);
        registry.addCloseable("k", replacement);
        assertEquals(1, old.closes);
        // Only the displaced value is closed; the replacement stays open and is what getCloseable
        // returns.
        assertEquals(0, replacement.closes);
        assertSame(replacement, registry.getCloseable("k"));

        registry.clearAll();
        Counting late = new Counting();
        registry.addCloseable("late", late);
        assertEquals(1, late.closes);
    }
}
