/*
 * Checks TweenValue.getInterpolatedFraction. An AccelerateInterpolator, whose default curve is t
 * squared, turns 0.5 into 0.25. A null interpolator passes the fraction through unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.animation.AccelerateInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweenValueTest {

    @Test
    public void passesTheFractionThroughTheInterpolatorOrReturnsItRaw() {
        TweenValue eased = new TweenValue(1, new AccelerateInterpolator(), 300) {
        };
        eased.setFraction(0.5f);
        assertEquals(0.25f, eased.getInterpolatedFraction(), 1e-6f);

        TweenValue raw = new TweenValue(1, null, 300) {
        };
        raw.setFraction(0.5f);
        assertEquals(0.5f, raw.getInterpolatedFraction(), 0f);
    }
}
