package unnamed;

public final class Durations {
    // The total in milliseconds.
    public static long of(int hours, int minutes, int seconds) {
        return ((hours * 60L + minutes) * 60L + seconds) * 1000L;
    }
}
