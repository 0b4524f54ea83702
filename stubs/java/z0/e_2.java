// Stand-in for WireGuard's Config.Builder; a peer is kept as its parsed values by lower-case key.
package z0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps each peer as a map of parsed values rather than a WireGuard Peer, and i is set directly.
 */
public final class e_2 {
    private static final Pattern ENDPOINT = Pattern.compile("(\\[[0-9A-Fa-f:.]+]|[^:/\\[\\]\\s]+):\\d{1,5}");
    public D3.j_2 i;
    public final List<Map<String, Object>> j = new ArrayList<>();

    public e_2(int kind) {
    }

    public void o(List<String> lines) throws D3.b_2 {
        Map<String, Object> peer = new LinkedHashMap<>();
        try {
            for (String line : lines) {
                D3.a_2 attribute = D3.a_2.a(line).orElseThrow(new D3.g_2(0));
                String key = attribute.a.toLowerCase(Locale.ENGLISH);
                String value = attribute.b;
                switch (key) {
                    case "publickey":
                    case "presharedkey":
                        peer.put(key, E3.b_2.c(value).d());
                        break;
                    case "allowedips":
                        List<D3.f_2> networks = new ArrayList<>();
                        for (String part : D3.a_2.d.split(value)) networks.add(D3.f_2.a(part));
                        // A repeated AllowedIPs line replaces the earlier list here, while
                        // WireGuard's peer builder adds to it.
                        peer.put(key, networks);
                        break;
                    case "endpoint":
                        // Only the host:port shape is checked, while WireGuard parses it into an
                        // InetEndpoint.
                        if (!ENDPOINT.matcher(value).matches()) throw new D3.b_2(null);
                        peer.put(key, value);
                        break;
                    case "persistentkeepalive":
                        int seconds = Integer.parseInt(value);
                        if (seconds < 0 || seconds > 0xFFFF) throw new D3.b_2(null);
                        peer.put(key, seconds);
                        break;
                    default:
                        throw new D3.b_2(null);
                }
            }
        } catch (D3.k_2 | E3.c_2 | NumberFormatException e) {
            throw new D3.b_2(e);
        }
        if (!peer.containsKey("publickey")) throw new D3.b_2(null);
        j.add(peer);
    }
}
