// Stand-in for WireGuard's InetAddresses: numeric literals only, so parsing never looks a name up.
package D3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

public final class d_2 {
    private static final String LABEL = "[0-9A-Za-z]([0-9A-Za-z-]*[0-9A-Za-z])?";
    public static final Pattern c = Pattern.compile(LABEL + "(\\." + LABEL + ")*\\.?");
    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final Pattern NUMERIC = Pattern.compile("(" + OCTET + "\\.){3}" + OCTET
            + "|[0-9A-Fa-f]*:[0-9A-Fa-f:.]*");

    public static InetAddress a(String text) throws k_2 {
        try {
            // Java reads these forms as literals; any other text would be looked up as a name.
            if (NUMERIC.matcher(text).matches()) return InetAddress.getByName(text);
        } catch (UnknownHostException e) {
            // an invalid IPv6 literal
        }
        throw new k_2(InetAddress.class, text);
    }
}
