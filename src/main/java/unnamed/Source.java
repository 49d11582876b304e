package unnamed;

import java.io.IOException;

public interface Source {
    // Moves up to byteCount bytes into sink and returns how many, or -1 at the end.
    long read(long byteCount, Buffer sink) throws IOException;
}
