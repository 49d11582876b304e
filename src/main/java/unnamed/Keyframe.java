package unnamed;

/**
 * A value at a keyframe time, and the easing towards the next one (null for the default).
 */
public final class Keyframe {
    public final FloatVector value;
    public final Easing easing;

    public Keyframe(FloatVector value, Easing easing) {
        this.value = value;
        this.easing = easing;
    }
}
