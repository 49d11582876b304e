package unnamed;

/**
 * Curves through points at the given times. Curve i runs from times[i] to times[i + 1]; its pair j
 * goes from (points[i][2j], points[i][2j + 1]) to (points[i + 1][2j], points[i + 1][2j + 1]).
 */
public final class SplineData {
    // Indexed as [curve][pair].
    public final SplineSegment[][] segments;

    public SplineData(int[] modes, float[] times, float[][] points) {
        this.segments = new SplineSegment[Math.max(times.length - 1, 0)][];
        for (int i = 0; i < this.segments.length; i++) {
            SplineSegment[] pairs = new SplineSegment[points[i].length / 2];
            for (int j = 0; j < pairs.length; j++) {
                pairs[j] = new SplineSegment(modes[i], times[i], times[i + 1], points[i][2 * j],
                        points[i][2 * j + 1], points[i + 1][2 * j], points[i + 1][2 * j + 1]);
            }
            this.segments[i] = pairs;
        }
    }
}
