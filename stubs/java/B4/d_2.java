// Stand-in for kotlinx.coroutines' dispatchers, each on an executor.
package B4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public static final d_2 i = new d_2(Executors.newCachedThreadPool());
    public final ExecutorService a;

    public d_2(ExecutorService a) {
        this.a = a;
    }
}
