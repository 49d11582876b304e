/*
 * Keeps the caller's array itself, not a copy, so later writes to it show through; size is fixed
 * at construction.
 */
package unnamed;

/**
 * The sorted keyframe times in milliseconds.
 */
public final class KeyframeTimes {
    public final int[] values;
    public final int size;

    public KeyframeTimes(int... values) {
        this.values = values;
        this.size = values.length;
    }

    public int get(int index) {
        return this.values[index];
    }
}
