// Stand-in for OkHttp's ResponseBody: g 1 means i is the Content-Type header's text.
package D4;

import Q4.h_2;

import java.io.InputStream;

public final class z_2 {
    public final int g = 1;
    public final Object i;
    private final h_2 source;

    public z_2(String contentType, InputStream in) {
        i = contentType;
        source = new h_2(in);
    }

    public h_2 b() {
        return source;
    }
}
