// Stand-in for WireGuard's Config: the interface and its peers.
package D3;

import java.util.List;
import java.util.Map;

public final class c_2 {
    public final j_2 a;
    public final List<Map<String, Object>> b;

    public c_2(z0.e_2 builder) {
        a = builder.i;
        b = List.copyOf(builder.j);
    }
}
