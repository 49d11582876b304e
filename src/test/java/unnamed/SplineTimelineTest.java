/*
 * Tests SplineTimeline with two-component vectors over keyframes at 0, 500 and 1000 ms, an
 * identity default easing and a 1000 ms duration. It covers eased values between keyframes and the
 * middle keyframe's own easing. It also covers clamping outside 0 to the duration, velocity per
 * second, and rebuilding from keyframes over a preset spline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SplineTimelineTest {

    static final FloatVector START = new FloatVector(0f, 0f);
    static final FloatVector END = new FloatVector(100f, 10f);

    // Keyframes at 0, 500 and 1000 ms; the one at 500 eases in with fraction squared.
    static SplineTimeline timeline(Keyframe middle) {
        KeyframeMap keyframes = new KeyframeMap();
        keyframes.put(0, new Keyframe(new FloatVector(0f, 0f), null));
        keyframes.put(500, middle);
        keyframes.put(1000, new Keyframe(new FloatVector(100f, 10f), null));
        return new SplineTimeline(new KeyframeTimes(0, 500, 1000), keyframes, 1000, fraction -> fraction);
    }

    static float valueAt(SplineTimeline timeline, int ms, int component) {
        // Milliseconds become nanoseconds, and the initial velocity is zero.
        return timeline.getValue(ms * 1_000_000L, START, END, new FloatVector(0f, 0f)).get(component);
    }

    static float velocityAt(SplineTimeline timeline, int ms) {
        return timeline.getVelocity(ms * 1_000_000L, START, END, new FloatVector(0f, 0f)).get(0);
    }

    @Test
    public void easesBetweenKeyframes() {
        FloatVector middle = new FloatVector(80f, 8f);
        SplineTimeline timeline = timeline(new Keyframe(middle, fraction -> fraction * fraction));
        assertEquals(1000, timeline.getDuration());
        // At a keyframe time, the keyframe's own vector object comes back, not a copy.
        assertSame(middle, timeline.getValue(500_000_000L, START, END, START));
        // 250 ms is halfway through 0 to 500, whose first keyframe uses the identity default: 80 ×
        // 0.5 = 40, and for the second component 8 × 0.5 = 4.
        assertEquals(40f, valueAt(timeline, 250, 0), 1e-3f);
        assertEquals(4f, valueAt(timeline, 250, 1), 1e-3f);
        assertEquals(100f, valueAt(timeline, 1000, 0), 0f);
        // 0 to 80 over 0.5 s is a slope of 160 per second.
        assertEquals(160f, velocityAt(timeline, 250), 0.5f);
    }

    @Test
    public void aKeyframesOwnEasingWinsOverTheDefault() {
        SplineTimeline timeline = timeline(new Keyframe(new FloatVector(80f, 8f), fraction -> fraction * fraction));
        // 750 ms is halfway through 500 to 1000. The middle keyframe's fraction squared gives
        // 0.25, so 80 + 20 × 0.25 = 85.
        assertEquals(85f, valueAt(timeline, 750, 0), 1e-3f);
    }

    @Test
    public void timesPastTheDurationClampToTheEnd() {
        SplineTimeline timeline = timeline(new Keyframe(new FloatVector(80f, 8f), null));
        assertEquals(100f, valueAt(timeline, 5000, 0), 0f);
        assertEquals(0f, valueAt(timeline, -5, 0), 0f);
    }

    @Test
    public void velocityOfALinearMoveIsInUnitsPerSecond() {
        KeyframeMap keyframes = new KeyframeMap();
        // The map holds no keyframe, yet the velocity is 100 per second: the START-to-END change
        // of 100 spread over 1 s.
        SplineTimeline timeline = new SplineTimeline(new KeyframeTimes(0, 1000), keyframes, 1000, fraction -> fraction);
        assertEquals(100f, velocityAt(timeline, 400), 0.1f);
    }

    @Test
    public void anExistingSplineIsRebuiltFromTheKeyframesAsLines() {
        SplineTimeline timeline = timeline(new Keyframe(new FloatVector(80f, 8f), null));
        // A preset spline does not change the results. They match plain keyframe interpolation: 40
        // at 250 ms, 160 per second, and 80 + 20 × 0.5 = 90 at 750 ms.
        timeline.spline = new SplineData(new int[] {0, 0}, new float[] {0f, 1f}, new float[][] {{0f, 0f}, {1f, 1f}});
        assertEquals(40f, valueAt(timeline, 250, 0), 1e-3f);
        assertEquals(160f, velocityAt(timeline, 250), 1e-3f);
        assertEquals(90f, valueAt(timeline, 750, 0), 1e-3f);
    }
}
