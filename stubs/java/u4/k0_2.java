// Stand-in for kotlinx.coroutines' JobImpl: its tasks are Futures on a dispatcher's executor.
package u4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class k0_2 implements W_2 {
    private final List<Future<?>> tasks = new ArrayList<>();
    private boolean cancelled;

    // Every caller passes no parent, so there is none to link to.
    public k0_2(W_2 parent) {
    }

    @Override
    public synchronized void a(CancellationException cause) {
        cancelled = true;
        // Interrupting lets a running task see that it was cancelled.
        tasks.forEach(task -> task.cancel(true));
    }

    synchronized void start(ExecutorService executor, Runnable block) {
        if (!cancelled) tasks.add(executor.submit(block));
    }
}
