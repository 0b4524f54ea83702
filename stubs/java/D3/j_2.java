// Stand-in for WireGuard's Interface: what its builder held.
package D3;

import java.net.InetAddress;
import java.util.Optional;
import java.util.Set;

public final class j_2 {
    public final Set<f_2> a;
    public final Set<InetAddress> b;
    public final Set<String> c;
    public final Set<String> d;
    public final Set<String> e;
    public final z0.l_2 f;
    public final Optional<Integer> g;
    public final Optional<Integer> h;

    public j_2(i_2 builder) {
        // Set.copyOf loses the builder's insertion order, which WireGuard's Interface keeps.
        a = Set.copyOf(builder.a);
        b = Set.copyOf(builder.b);
        c = Set.copyOf(builder.c);
        d = Set.copyOf(builder.d);
        e = Set.copyOf(builder.e);
        f = builder.f;
        g = builder.g;
        h = builder.h;
    }
}
