// Stand-in for OkHttp's Response.
package D4;

import java.io.Closeable;
import java.io.IOException;

/**
 * Holds only the code and body, without OkHttp's request, protocol and headers.
 */
public final class y_2 implements Closeable {
    public final int j;
    public final z_2 m;

    public y_2(int j, z_2 m) {
        this.j = j;
        this.m = m;
    }

    @Override
    public void close() throws IOException {
        m.b().close();
    }
}
