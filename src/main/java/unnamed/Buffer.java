package unnamed;

import java.util.Arrays;

/**
 * A queue of bytes: written at the end, read from the front.
 */
public final class Buffer implements Source {
    public long size;
    private byte[] data = new byte[0];

    public void write(byte[] bytes) {
        byte[] joined = Arrays.copyOf(this.data, this.data.length + bytes.length);
        System.arraycopy(bytes, 0, joined, this.data.length, bytes.length);
        this.data = joined;
        this.size = joined.length;
    }

    // Removes the first byteCount bytes and returns them.
    private byte[] take(long byteCount) {
        byte[] head = Arrays.copyOf(this.data, (int) byteCount);
        this.data = Arrays.copyOfRange(this.data, (int) byteCount, this.data.length);
        this.size = this.data.length;
        return head;
    }

    @Override
    public long read(long byteCount, Buffer sink) {
        if (this.size == 0L) {
            return -1L;
        }
        byte[] bytes = take(Math.min(byteCount, this.size));
        sink.write(bytes);
        return bytes.length;
    }

    public void writeAll(Buffer source) {
        write(source.take(source.size));
    }

    // Moves the first byteCount bytes of source to the end of this buffer.
    public void copyTo(long byteCount, Buffer source) {
        write(source.take(byteCount));
    }

    public void skip(long byteCount) {
        take(byteCount);
    }

    public byte[] readByteArray() {
        return take(this.size);
    }
}
