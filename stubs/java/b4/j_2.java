// Stand-in for Kotlin's Iterable.toList.
package b4;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public static List<Object> S(Iterable<?> items) {
        List<Object> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }
}
