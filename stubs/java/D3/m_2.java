// Stand-in for OkHttp's Request.Builder.
package D3;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public final class m_2 {
    public URL h;
    private String method = "GET";
    private D4.w_2 body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public m_2(int kind) {
    }

    /**
     * Nothing is checked here, unlike OkHttp, which refuses a body on GET and requires one on
     * POST.
     */
    public void l(String method, D4.w_2 body) {
        this.method = method;
        this.body = body;
    }

    public void j(String name, String value) {
        headers.put(name, value);
    }

    public D4.v_2 g() {
        return new D4.v_2(h, method, headers, body);
    }
}
