// Stand-in for OkHttp's ResponseBody: g 1 means i is the Content-Type header's text.
package D4;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

public final class z_2 {
    public final int g = 1;
    public final Object i;
    private final BufferedSource source;

    public z_2(String contentType, InputStream in) {
        i = contentType;
        source = Okio.buffer(Okio.source(in));
    }

    public BufferedSource b() {
        return source;
    }
}
