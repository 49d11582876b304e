package unnamed;

public interface KeyframeStore {
    // The keyframe at that time, or null.
    Keyframe get(int timeMs);
}
