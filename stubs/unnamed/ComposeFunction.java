package unnamed;

// A plain stand-in for the Compose UI runtime, which this library does not rebuild.
public interface ComposeFunction {
    void invoke(Composer composer, int key, int bits);
}
