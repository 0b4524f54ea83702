// Stand-in for kotlinx.coroutines' default dispatcher.
package B4;

import java.util.concurrent.Executors;

public final class e_2 extends d_2 {
    public e_2() {
        super(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));
    }
}
