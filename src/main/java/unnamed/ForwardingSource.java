package unnamed;

import java.io.IOException;

/**
 * Forwards reads to delegate; subclasses override read to watch them.
 */
public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, Buffer sink) throws IOException {
        return this.delegate.read(byteCount, sink);
    }
}
