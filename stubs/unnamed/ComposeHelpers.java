package unnamed;

// A plain stand-in for the Compose UI runtime, which this library does not rebuild.
public final class ComposeHelpers {
    public static void render(ComposeFunction action, Composer composer, int key) {
        action.invoke(composer, key, 0);
    }
}
