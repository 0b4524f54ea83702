// Stand-in for OkHttp's HttpUrl.Builder.
package D4;

import java.net.MalformedURLException;
import java.net.URL;

public final class o_2 {
    private URL url;

    public void c(URL base, String text) {
        try {
            url = new URL(base, text);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public URL a() {
        return url;
    }
}
