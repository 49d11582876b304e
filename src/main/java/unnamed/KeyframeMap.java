/*
 * A KeyframeStore backed by a hash map keyed by millisecond time. Putting at an existing time
 * replaces that keyframe, and get returns null for any absent time.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyframeMap implements KeyframeStore {
    private final Map<Integer, Keyframe> keyframes = new HashMap<>();

    public void put(int timeMs, Keyframe keyframe) {
        this.keyframes.put(timeMs, keyframe);
    }

    @Override
    public Keyframe get(int timeMs) {
        return this.keyframes.get(timeMs);
    }
}
