package unnamed;

public interface Easing {
    // Maps a fraction of a segment, 0 to 1, to its eased fraction.
    float interpolate(float fraction);
}
