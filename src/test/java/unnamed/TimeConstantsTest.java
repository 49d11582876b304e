/*
 * Pins ZERO_DURATION to 15,000, fifteen seconds in milliseconds, and ZERO_COUNT to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeConstantsTest {

    @Test
    public void holdsFifteenSecondsAndZero() {
        assertEquals(15_000L, TimeConstants.ZERO_DURATION);
        assertEquals(0, TimeConstants.ZERO_COUNT);
    }
}
