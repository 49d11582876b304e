/*
 * Shared empty arrays, and a SplineData with zero curves since max(0 - 1, 0) is 0.
 */
package unnamed;

public final class Defaults {
    public static final int[] EMPTY_INTS = new int[0];
    public static final float[] EMPTY_FLOATS = new float[0];
    public static final SplineData EMPTY_SPLINE = new SplineData(EMPTY_INTS, EMPTY_FLOATS, new float[0][]);
}
