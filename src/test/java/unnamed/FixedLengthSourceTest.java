/*
 * Tests FixedLengthSource over in-memory Buffers. Reads pass through up to the expected length.
 * Two cases make a read throw an IOException naming both counts: a body that ends early, and a
 * body longer than expected in non-strict mode. In strict mode, reads stop at the expected length
 * and then return -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class FixedLengthSourceTest {

    /**
     * A Buffer of count zero bytes; only its length matters here.
     */
    static Buffer bytes(int count) {
        Buffer buffer = new Buffer();
        buffer.write(new byte[count]);
        return buffer;
    }

    /**
     * Requires exactly IOException, not a subclass, with the given message. fail() throws an
     * AssertionError, which is an Error rather than an Exception, so it escapes this catch and
     * fails the test.
     */
    static void assertThrowsExpected(FixedLengthSource source, Buffer sink, String message) {
        try {
            source.read(1000, sink);
            fail();
        } catch (Exception e) {
            assertEquals(IOException.class, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void readsPassThroughWithinExpectedSize() throws IOException {
        FixedLengthSource source = new FixedLengthSource(bytes(100), 100, false);
        Buffer sink = new Buffer();
        assertEquals(40, source.read(40, sink));
        assertEquals(60, source.read(1000, sink));
        assertEquals(-1, source.read(1000, sink));
        assertEquals(100, sink.size);
    }

    @Test
    public void aShortSourceOrAnOverLongReadThrows() throws IOException {
        FixedLengthSource shortSource = new FixedLengthSource(bytes(60), 100, false);
        Buffer sink = new Buffer();
        // This first read succeeds and moves all 60 bytes. The next read finds the body exhausted
        // short of 100 and throws.
        shortSource.read(1000, sink);
        assertThrowsExpected(shortSource, sink, "expected 100 bytes but got 60");

        Buffer body = new Buffer();
        body.write(new byte[] {1, 2, 3, 4, 5, 6});
        FixedLengthSource longSource = new FixedLengthSource(body, 4, false);
        Buffer longSink = new Buffer();
        longSink.write(new byte[] {9});
        assertThrowsExpected(longSource, longSink, "expected 4 bytes but got 6");
        // The earlier byte 9 is kept, and just the 4 expected bytes were appended before the
        // exception.
        assertEquals("[9, 1, 2, 3, 4]", java.util.Arrays.toString(longSink.readByteArray()));
    }

    @Test
    public void strictStopsAtExpectedSize() throws IOException {
        FixedLengthSource source = new FixedLengthSource(bytes(150), 100, true);
        Buffer sink = new Buffer();
        // The 50 bytes past the expected 100 are never handed out.
        assertEquals(100, source.read(1000, sink));
        assertEquals(-1, source.read(1000, sink));
        assertEquals(100, sink.size);
    }
}
