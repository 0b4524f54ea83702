// Stand-in for Okio's BufferedSource.
package Q4;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class h_2 extends BufferedInputStream {
    public h_2(InputStream in) {
        super(in);
    }

    public String s(Charset charset) throws IOException {
        return new String(readAllBytes(), charset);
    }
}
