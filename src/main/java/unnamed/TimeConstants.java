/*
 * Shared constants: a zero count and a duration built by Durations.of(0, 0, 15).
 */
package unnamed;

public abstract class TimeConstants {
    public static final long ZERO_DURATION;
    public static final int ZERO_COUNT;

    static {
        ZERO_COUNT = 0;
        ZERO_DURATION = Durations.of(0, 0, 15);
    }
}
