// Stand-in for WireGuard's Tunnel.
package com.wireguard.android.backend;

public interface Tunnel {
    String getName();

    enum State { DOWN, UP }
}
