package unnamed;

// A plain stand-in for the Compose UI runtime, which this library does not rebuild.
public final class ComposeRuntime {
    public static void render(ComposeFunction action, Composer composer, int key, int bits) {
        action.invoke(composer, key, bits);
    }
}
