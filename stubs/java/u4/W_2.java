// Stand-in for kotlinx.coroutines' Job.
package u4;

import java.util.concurrent.CancellationException;

public interface W_2 {
    void a(CancellationException cause);
}
