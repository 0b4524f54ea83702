// Stand-in for WireGuard's InetNetwork: an address with an optional prefix length.
package D3;

import java.net.InetAddress;

/**
 * There is no equals or hashCode here, unlike WireGuard's InetNetwork, so equal networks stay
 * distinct in sets.
 */
public final class f_2 {
    public final InetAddress a;
    public final int b;

    private f_2(InetAddress a, int b) {
        this.a = a;
        this.b = b;
    }

    public static f_2 a(String text) throws k_2 {
        int slash = text.indexOf('/');
        InetAddress address = d_2.a(slash < 0 ? text : text.substring(0, slash));
        int maximum = address.getAddress().length * 8;
        int prefix = maximum;
        if (slash >= 0) {
            try {
                prefix = Integer.parseInt(text.substring(slash + 1));
            } catch (NumberFormatException e) {
                prefix = -1;
            }
        }
        if (prefix < 0 || prefix > maximum) throw new k_2(f_2.class, text);
        return new f_2(address, prefix);
    }

    @Override
    public String toString() {
        return a.getHostAddress() + "/" + b;
    }
}
