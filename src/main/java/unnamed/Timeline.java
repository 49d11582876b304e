package unnamed;

/**
 * Values of an animation over time: start, end and initial velocity are given with each call.
 */
public interface Timeline {
    int getDuration();

    FloatVector getValue(long timeNanos, FloatVector start, FloatVector end, FloatVector initial);

    FloatVector getVelocity(long timeNanos, FloatVector start, FloatVector end, FloatVector initial);

    int getArity();
}
