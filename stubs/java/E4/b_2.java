// Stand-in for OkHttp's internal utilities.
package E4;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okio.BufferedSource;
import okio.ByteString;
import okio.Options;

public final class b_2 {
    private static final Options BOMS = Options.of(ByteString.decodeHex("efbbbf"), ByteString.decodeHex("feff"),
            ByteString.decodeHex("fffe"));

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
    public static Charset s(BufferedSource source, Charset fallback) throws IOException {
        switch (source.select(BOMS)) {
            case 0: return StandardCharsets.UTF_8;
            case 1: return StandardCharsets.UTF_16BE;
            case 2: return StandardCharsets.UTF_16LE;
            default: return fallback;
        }
    }
}
