/*
 * Keeps keyed AutoCloseable resources in a shared CloseableStore and closes them along with the
 * registry. addCloseable stores a value under its key and closes any value it displaces.
 * getCloseable reads under the store's lock. clearAll marks the store closed and closes everything
 * it holds; after that, each addCloseable closes its argument at once instead of storing it.
 */
package unnamed;

import java.util.Iterator;

public abstract class ClosingRegistry {

    public final CloseableStore closeables = new CloseableStore();

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableStore store = this.closeables;
        if (store == null) {
            return;
        }
        if (store.closed) {
            CloseableStore.closeQuietly(closeable);
        } else {
            AutoCloseable previous;
            synchronized (store.lock) {
                previous = store.map.put(key, closeable);
            }
            // The displaced value is closed only after the lock is released, so its close runs
            // without holding store.lock.
            CloseableStore.closeQuietly(previous);
        }
    }

    public final void clearAll() {
        CloseableStore store = this.closeables;
        if (store == null || store.closed) {
            return;
        }
        store.closed = true;
        synchronized (store.lock) {
            for (AutoCloseable value : store.map.values()) {
                CloseableStore.closeQuietly(value);
            }
            Iterator<AutoCloseable> iterator = store.extras.iterator();
            while (iterator.hasNext()) {
                CloseableStore.closeQuietly(iterator.next());
            }
            store.extras.clear();
        }
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableStore store = this.closeables;
        if (store == null) {
            return null;
        }
        AutoCloseable result;
        synchronized (store.lock) {
            result = store.map.get(key);
        }
        return result;
    }
}
