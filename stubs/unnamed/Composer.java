package unnamed;

// A plain stand-in for the Compose UI runtime, which this library does not rebuild.
public final class Composer {
}
