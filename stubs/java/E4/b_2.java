// Stand-in for OkHttp's internal utilities.
package E4;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    // The client's default 30-unit timeout, in milliseconds.
    public static int b(TimeUnit unit) {
        return (int) unit.toMillis(30);
    }

    public static void c(long length, long offset, long count) {
        if (offset < 0 || count < 0 || offset > length || length - offset < count) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + ", offset=" + offset + ", count=" + count);
        }
    }

    // A byte-order mark names the charset and is consumed; without one the default stays.
    public static Charset s(Q4.h_2 source, Charset fallback) throws IOException {
        source.mark(3);
        int first = source.read(), second = source.read(), third = source.read();
        if (first == 0xEF && second == 0xBB && third == 0xBF) return StandardCharsets.UTF_8;
        source.reset();
        if (first == 0xFE && second == 0xFF || first == 0xFF && second == 0xFE) {
            source.skip(2);
            return first == 0xFE ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_16LE;
        }
        return fallback;
    }
}
