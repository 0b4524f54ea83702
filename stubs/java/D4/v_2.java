// Stand-in for OkHttp's Request.
package D4;

import java.net.URL;
import java.util.Map;

public final class v_2 {
    public final URL a;
    public final String b;
    public final Map<String, String> c;
    public final w_2 d;

    /**
     * The header map is kept as passed, while OkHttp builds immutable Headers.
     */
    public v_2(URL a, String b, Map<String, String> c, w_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
