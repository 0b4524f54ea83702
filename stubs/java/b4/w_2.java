// Stand-in for Kotlin's mapOf(pair).
package b4;

import java.util.Collections;
import java.util.Map;

public final class w_2 {
    public static Map<Object, Object> x(a4.d_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }
}
