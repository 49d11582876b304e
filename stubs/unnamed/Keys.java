package unnamed;

// A plain stand-in for the Compose UI runtime, which this library does not rebuild.
public final class Keys {
    public static int of(int key) {
        return key;
    }
}
