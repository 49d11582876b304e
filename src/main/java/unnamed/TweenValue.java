/*
 * Base for a tweened value. Callers set a raw progress fraction with setFraction, and
 * getInterpolatedFraction passes it through interpolator when one is set and otherwise returns it
 * unchanged, so 0.5 stays 0.5 without an interpolator. getBaseFraction returns 1.0 here, while
 * type and duration are fixed at construction.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class TweenValue {
    public float fraction;
    public final Interpolator interpolator;
    public final long duration;
    public final int type;

    public TweenValue(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getBaseFraction() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedFraction() {
        float frac = this.fraction;
        TimeInterpolator interp = this.interpolator;
        if (interp != null) {
            frac = interp.getInterpolation(frac);
        }
        return frac;
    }

    public int getType() {
        return this.type;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
