// Stand-in for OkHttp's Dispatcher: the calls running now.
package N1;

import java.util.ArrayDeque;

public final class u_2 {
    public final ArrayDeque<Object> j = new ArrayDeque<>();

    public synchronized void b(Object call) {
        j.remove(call);
    }
}
