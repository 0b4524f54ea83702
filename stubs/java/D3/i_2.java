// Stand-in for WireGuard's Interface.Builder.
package D3;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

/**
 * Holds only the fields, without the parse and build methods of WireGuard's builder.
 */
public final class i_2 {
    public final Set<f_2> a = new LinkedHashSet<>();
    public final Set<InetAddress> b = new LinkedHashSet<>();
    public final Set<String> c = new LinkedHashSet<>();
    public final Set<String> d = new LinkedHashSet<>();
    public final Set<String> e = new LinkedHashSet<>();
    public z0.l_2 f;
    public Optional<Integer> g = Optional.empty();
    public Optional<Integer> h = Optional.empty();
}
