/*
 * Holds the values from one registration answer, which registerDevice hands on to
 * buildTunnelConfig.
 */
package app;

/** What the provisioning server assigned this device. */
public final class VpnConfig {
    public final String address;
    public final String serverPublicKey;
    public final String endpoint;
    /**
     * Comma-separated text; buildTunnelConfig parses each entry, so one raw line carries several
     * servers.
     */
    public final String dns;
    public final String allowedIps;
    public final int persistentKeepalive;

    public VpnConfig(String address, String serverPublicKey, String endpoint, String dns, String allowedIps,
            int persistentKeepalive) {
        this.address = address;
        this.serverPublicKey = serverPublicKey;
        this.endpoint = endpoint;
        this.dns = dns;
        this.allowedIps = allowedIps;
        this.persistentKeepalive = persistentKeepalive;
    }
}
