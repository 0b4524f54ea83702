// Stand-in for OkHttp's RealCall: the transfer goes through HttpURLConnection. The system property
// stubs.host.<host>, when set, is the base URL that requests for that host go to instead.
package H4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public final D4.t_2 g;
    private final D4.v_2 request;
    public final AtomicBoolean k = new AtomicBoolean();
    public final Timeout j = new Timeout();
    public Object l;

    public i_2(D4.t_2 g, D4.v_2 request) {
        this.g = g;
        this.request = request;
    }

    public D4.y_2 d() throws IOException {
        URL url = request.a;
        String base = System.getProperty("stubs.host." + url.getHost());
        if (base != null) url = new URL(base + url.getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(g.r);
        connection.setReadTimeout(g.s);
        connection.setRequestMethod(request.b);
        request.c.forEach(connection::setRequestProperty);
        D4.w_2 body = request.d;
        if (body != null) {
            if (body.a != null) connection.setRequestProperty("Content-Type", body.a.toString());
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.c, body.d, body.b);
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new D4.y_2(code, new D4.z_2(connection.getContentType(),
                in != null ? in : InputStream.nullInputStream()));
    }

    // The call timeout: none is set, so entering it starts nothing.
    public static final class Timeout {
        public void h() {
        }
    }
}
