package unnamed;

/**
 * A vector of floats. Reads past the size give 0 and writes past it are ignored.
 */
public final class FloatVector {
    private final float[] values;

    public FloatVector(float... values) {
        this.values = values;
    }

    public int size() {
        return this.values.length;
    }

    public float get(int index) {
        return index < this.values.length ? this.values[index] : 0f;
    }

    public void set(float value, int index) {
        if (index < this.values.length) {
            this.values[index] = value;
        }
    }

    public FloatVector copy() {
        return new FloatVector(this.values.clone());
    }
}
