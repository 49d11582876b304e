/*
 * Wraps a Source and checks that exactly expectedSize bytes pass through it, keeping a running
 * count in bytesRead across reads. In strict mode each read is capped at the bytes still owed, and
 * the source reports -1 once all of them are read. In either mode, reaching end of stream short of
 * expectedSize or reading past it raises an IOException.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {

    public final long expectedSize;
    public final boolean strict;
    public long bytesRead;

    public FixedLengthSource(Source delegate, long expectedSize, boolean strict) {
        super(delegate);
        this.expectedSize = expectedSize;
        this.strict = strict;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        try {
            sink.getClass();
            if (this.bytesRead > this.expectedSize) {
                byteCount = 0L;
            } else if (this.strict) {
                // Example: expectedSize 100 and bytesRead 60 leave 40, so a request for 8192 bytes
                // asks the delegate for at most 40.
                long remaining = this.expectedSize - this.bytesRead;
                if (remaining == 0L) {
                    return -1L;
                }
                byteCount = Math.min(byteCount, remaining);
            }
            long result = this.delegate.read(byteCount, sink);
            // A -1 end-of-stream result is not added, so bytesRead counts only bytes actually
            // delivered.
            if (result != -1L) {
                this.bytesRead += result;
            }
            if (this.bytesRead < this.expectedSize && result == -1L || this.bytesRead > this.expectedSize) {
                if (result > 0L && this.bytesRead > this.expectedSize) {
                    long validSize = sink.size - (this.bytesRead - this.expectedSize);
                    Buffer temp = new Buffer();
                    temp.writeAll(sink);
                    sink.copyTo(validSize, temp);
                    temp.skip(temp.size);
                }
                throw new IOException("expected " + this.expectedSize + " bytes but got " + this.bytesRead);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
