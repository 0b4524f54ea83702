// Stand-in for Kotlin's Closeable.use: closes, keeping the first failure.
package z0;

import java.io.Closeable;
import java.io.IOException;

public final class f_2 {
    public static void h(Closeable closeable, Throwable failure) throws IOException {
        if (closeable == null) return;
        if (failure == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }
}
