/*
 * Runs two independent demos. First it samples a one-value SplineTimeline at four times and prints
 * the value and velocity at each. Then it drains a 12-byte Buffer through a FixedLengthSource into
 * a sink in reads of at most 5 bytes, and prints the text collected.
 */
import unnamed.Buffer;
import unnamed.FixedLengthSource;
import unnamed.FloatVector;
import unnamed.Keyframe;
import unnamed.KeyframeMap;
import unnamed.KeyframeTimes;
import unnamed.SplineTimeline;

import java.nio.charset.StandardCharsets;

public class Example {
    public static void main(String[] args) {
        // One value eased from 0 through 80 at 500 ms to 100 at 1000 ms; the middle keyframe eases in.
        KeyframeMap keyframes = new KeyframeMap();
        keyframes.put(0, new Keyframe(new FloatVector(0f), null));
        keyframes.put(500, new Keyframe(new FloatVector(80f), fraction -> fraction * fraction));
        keyframes.put(1000, new Keyframe(new FloatVector(100f), null));
        // Keyframes with a null easing use the identity easing passed as the last argument, so 0
        // to 500 ms is linear and 500 to 1000 ms is squared. Traced: 250 ms gives 40, 500 gives
        // 80, 750 gives 80 + 20 × 0.25 = 85, and 1500 is past the 1000 ms duration so it clamps to
        // 100.
        SplineTimeline timeline = new SplineTimeline(new KeyframeTimes(0, 500, 1000), keyframes, 1000, fraction -> fraction);
        FloatVector start = new FloatVector(0f);
        FloatVector end = new FloatVector(100f);
        FloatVector initial = new FloatVector(0f);
        for (int ms : new int[] {250, 500, 750, 1500}) {
            // Multiplying by a long turns milliseconds into the nanoseconds getValue takes,
            // without int overflow.
            float value = timeline.getValue(ms * 1_000_000L, start, end, initial).get(0);
            float velocity = timeline.getVelocity(ms * 1_000_000L, start, end, initial).get(0);
            System.out.println(ms + " ms: value " + value + ", velocity " + velocity + " per second");
        }

        // Reads a 12-byte body through a FixedLengthSource, 5 bytes at a time.
        Buffer body = new Buffer();
        body.write("hello, world".getBytes(StandardCharsets.UTF_8));
        FixedLengthSource source = new FixedLengthSource(body, 12, true);
        Buffer sink = new Buffer();
        // The sink is never drained in the loop, so the printed size accumulates 5, 10, 12, and
        // the fourth read returns -1.
        while (source.read(5, sink) != -1) {
            System.out.println("read up to " + sink.size + " bytes");
        }
        System.out.println(new String(sink.readByteArray(), StandardCharsets.UTF_8));
    }
}
