package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeables of a ClosingRegistry: the keyed ones, the extras, and whether clearAll has run.
 */
public final class CloseableStore {
    public volatile boolean closed;
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> map = new HashMap<>();
    public final Set<AutoCloseable> extras = new HashSet<>();

    // Does nothing for null; what close throws is swallowed.
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
